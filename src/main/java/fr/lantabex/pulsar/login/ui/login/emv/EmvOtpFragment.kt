/*
 * The fragment runs a challenge-entry step: it reads a mode, an optional challenge and a fallback
 * flag from its arguments, hands the first two to an injected presenter, and forwards typed text,
 * submit, resend and fallback taps to that presenter. The presenter answers through the
 * AuthenticationView methods to show explanation items, show validation errors, toggle the confirm
 * button and end the step. On each resume the fallback button and input wiring are rebuilt, so the
 * text watcher is swapped instead of stacked. A host that implements ItemEventListener is told on
 * attach, on hideLoading and in showEmpty, after which the reference is dropped.
 */
package fr.lantabex.pulsar.login.ui.login.emv

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.login.ui.login.LoginActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.AuthenticationView
import unnamed.BaseItem
import unnamed.TitledItemDelegate
import unnamed.EmvChallengeContract as EmvOtpPresenter
import unnamed.EmvMode
import unnamed.ExplanationItem
import unnamed.ImageItemModel as ImageItem
import unnamed.ImagePairItem
import unnamed.ItemAdapter
import unnamed.ItemEventListener
import unnamed.LayoutRes
import unnamed.LoginEmvFragmentBinding
import unnamed.MenuRes
import unnamed.NoteItem
import unnamed.AccountSummaryItem
import unnamed.Message
import unnamed.TitleItem
import unnamed.addClearAction
import unnamed.announceForAccessibility
import unnamed.hideKeyboard
import unnamed.setOnDoneActionListener
import unnamed.showKeyboard
import unnamed.viewBinding

/**
 * Login step - Entering validation code
 */
class EmvOtpFragment : MvpFragment<AuthenticationView, EmvOtpPresenter>(LayoutRes.x), AuthenticationView {

    // region Binding

    private val binding by viewBinding(LoginEmvFragmentBinding::bind)

    override val menuResId = MenuRes.a

    override val presenter: EmvOtpPresenter by inject()

    // endregion

    // region Listeners

    private var listener: ItemEventListener? = null

    /**
     * Kept so that initUi, which runs on each onResume, can remove the previous watcher before
     * adding a new one; without it every resume would add another watcher and onCodeChanged would
     * fire several times per edit.
     */
    private var emvWatcher: TextWatcher? = null

    // endregion

    // region Adapter

    private fun ExplanationItem.toAdapterItem(): BaseItem<out ExplanationItem> =
        when (this) {
            is ExplanationItem.Title -> TitleItem(this)
            is ExplanationItem.NumberedTextView -> AccountSummaryItem(this)
            is ExplanationItem.Image -> ImageItem(this)
            is ExplanationItem.ImagesExplanation -> ImagePairItem(this)
            is ExplanationItem.TitleCentered -> TitledItemDelegate(this)
            is ExplanationItem.NumberedTextViewHighlighted -> NoteItem(this)
        }

    // endregion

    // region UI setup

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // Parse arguments
        val challengeType = EmvMode.fromMode(arguments?.getString(ARGUMENT_TYPE))
        // Null when the fragment was created without a challenge; it is passed on to the presenter
        // as is.
        val challenge = arguments?.getString(ARGUMENT_CHALLENGE)
        presenter.showEmvChallenge(challengeType, challenge)

        binding.emvInput.apply {
            emvWatcher?.let { removeTextChangedListener(it) }
            emvWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // nothing to do here
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // nothing to do here
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Sends the whole current text, not the changed part, so the presenter always
                    // sees the full code after each edit, including deletions.
                    presenter.onCodeChanged(editable.toString())
                }
            }.also { addTextChangedListener(it) }

            // The keyboard Done action and the confirm button both go through
            // onValidationPerformed, so both apply the same empty-field check.
            this.setOnDoneActionListener { onValidationPerformed() }
            isFocusable = true
        }

        binding.confirmButton.setOnClickListener {
            onValidationPerformed()
        }

        // Display keyboard
        activity?.showKeyboard()

        binding.resendButton.setOnClickListener { presenter.onForgotCode() }
    }

    // endregion

    // region Listeners

    private fun onValidationPerformed() {
        // An empty field is ignored: the keyboard stays open and nothing is submitted.
        if (binding.emvInput.text?.isEmpty() == true) return

        activity?.hideKeyboard()

        presenter.onSubmit(binding.emvInput.text.toString())
    }

    // endregion

    // region AuthenticationView impl

    override fun showItems(items: List<ExplanationItem>) {
        binding.emvRecyclerView.visibility = View.VISIBLE
        // A fresh adapter is built on each call and replaces any earlier one, so items from a
        // previous call are not kept.
        val adapter = ItemAdapter<ExplanationItem>().also {
            binding.emvRecyclerView.adapter = it
        }

        adapter.updateItems(items.map { it.toAdapterItem() })
    }

    /**
     * Hands the presenter to the listener, clears the reference so later hideLoading calls no
     * longer reach it, then asks a LoginActivity host to handle back.
     */
    override fun showEmpty() {
        listener?.onItemClicked(presenter)
        listener = null
        (activity as? LoginActivity)?.handleBackPress()
    }

    override fun setSelectedItem(item: Message?) {
        // Validation error
        item?.let {
            // Only a non-null message is shown; a null item leaves any earlier error on the field.
            val message = it.resolveToString(requireContext())
            binding.emvInputLayout.error = message
            requireContext().announceForAccessibility(message)
        }
    }

    override fun setLoading(active: Boolean) {
        // The button is enabled when active is true, and the clear action is tied to the same flag
        // through the lambda.
        binding.confirmButton.isEnabled = active
        binding.emvInputLayout.addClearAction({ active }, action = { it?.setText("") })
    }

    // endregion

    // region EmvOtpFragment specifics

    private fun initFallbackButton() {
        // Do not show fallback button if there is no fallback
        val withFallback = arguments?.getBoolean(ARGUMENT_WITH_FALLBACK) ?: false
        // Without arguments the flag reads as false, so the button is hidden and gets no click
        // listener.
        binding.fallbackEmv.visibility = if (withFallback) View.VISIBLE else View.GONE

        if (withFallback) {
            binding.fallbackEmv.setOnClickListener {
                activity?.hideKeyboard()

                presenter.onCancel()
            }
        }
    }

    // endregion

    // region Lifecycle events

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface; every later listener call then does
        // nothing.
        listener = context as? ItemEventListener
        listener?.onItemChecked(presenter, false)
    }

    override fun hideLoading() {
        listener?.onDismiss2()
    }

    override fun onResume() {
        super.onResume()

        initFallbackButton()
        // Runs on every resume, so showEmvChallenge is sent to the presenter again and the
        // keyboard is shown again each time the fragment returns to the foreground.
        initUi()
    }

    // endregion

    // region Factory

    companion object Factory {

        /**
         * These keys are shared by newInstance and the reads in initUi and initFallbackButton;
         * renaming only one side makes the reads return null or false.
         */
        private const val ARGUMENT_WITH_FALLBACK: String = "WITH_FALLBACK"
        private const val ARGUMENT_TYPE: String = "TYPE"
        private const val ARGUMENT_CHALLENGE: String = "CHALLENGE"

        /**
         * Entry point
         *
         * @param fallback - do we display a fallback button ?
         */
        fun newInstance(fallback: Boolean?, type: String, challenge: String?) =
            EmvOtpFragment().apply {
                // Forward arguments
                arguments = bundleOf(
                    ARGUMENT_WITH_FALLBACK to (fallback ?: false),
                    ARGUMENT_TYPE to type,
                    ARGUMENT_CHALLENGE to challenge
                )
            }
    }

    // endregion
}
