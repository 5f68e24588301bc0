/*
 * Shows a one-button disclaimer dialog whose title and message come from the arguments set in
 * newInstance. onCreate fixes the style and blocks cancelling, onCreateView inflates the shared
 * generic-message layout, and onViewCreated fills it through the binding. The only way out
 * finishes the hosting activity with a result.
 */
package fr.lantabex.pulsar.cards.ui.secretinformation.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import unnamed.BaseDialogFragment
import unnamed.DrawableIds
import unnamed.GenericMessageBinding
import unnamed.LayoutIds
import unnamed.ResourceIds2
import unnamed.StyleIds
import unnamed.finishWithResult
import unnamed.viewBinding

/**
 * Non-cancelable dialog showing a disclaimer message, titled with the activation date when one is given.
 */
class DisclaimerFragment : BaseDialogFragment() {

    /**
     * Binds to the view returned by onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(GenericMessageBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            /* style = */ STYLE_NO_TITLE,
            /* theme = */ StyleIds.dialogTheme
        )

        // Back presses and outside touches do not dismiss the dialog, so the primary action is the
        // only way out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            /* resource = */ LayoutIds.cardGenericMessageFragment,
            /* root = */ container,
            /* attachToRoot = */ false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Generic message view
        with(binding.image) {
            setImageResource(DrawableIds.disclaimerIllustration)
        }
        binding.title.text = resolveTitle()
        binding.message.text = arguments?.getString(ARGS_KEY_DISCLAIMER_MESSAGE)
        binding.primaryAction.text = getString(ResourceIds2.disclaimerPrimaryAction)
        binding.primaryAction.isVisible = true
        binding.secondaryAction.isGone = true
        binding.primaryAction.setOnClickListener(::onCloseClicked)
    }

    /**
     * Resolves the title text.
     *
     * @return the resolved title.
     */
    private fun resolveTitle(): String {
        val activationDate = arguments?.getString(ARGS_KEY_ACTIVATION_DATE)
        // newInstance always stores a string, but it may be empty: an empty date selects the
        // dateless title, and any other value becomes the format argument of the dated title.
        return if (activationDate.isNullOrEmpty()) {
            getString(ResourceIds2.disclaimerTitleWithoutDate)
        } else {
            getString(ResourceIds2.disclaimerTitleWithDate, activationDate)
        }
    }

    private fun onCloseClicked(view: View) {
        // Ends the whole hosting activity rather than only dismissing the dialog; when the
        // fragment is detached, activity is null and nothing happens.
        activity?.finishWithResult()
    }

    companion object {

        private const val ARGS_KEY_ACTIVATION_DATE = "ACTIVATION_DATE"
        private const val ARGS_KEY_DISCLAIMER_MESSAGE = "DISCLAIMER_MESSAGE"

        fun newInstance(
            activationDate: String,
            disclaimerMessage: String
        ): DisclaimerFragment =
            DisclaimerFragment().apply {
                // Kept in the arguments bundle so both values are restored when the system
                // recreates the fragment.
                arguments = bundleOf(
                    ARGS_KEY_ACTIVATION_DATE to activationDate,
                    ARGS_KEY_DISCLAIMER_MESSAGE to disclaimerMessage
                )
            }

    }

}
