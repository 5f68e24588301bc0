/*
 * Shows a message dialog whose icon, title, HTML body, toolbar and buttons come from
 * MessageDialogOptions. Each text or icon falls back to a resource when its option is null. The
 * companion show method sets the options before adding the fragment. onCreate then applies the
 * style and cancelability, and onViewCreated fills in the views.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import timber.log.Timber

internal class MessageDialogFragment : BaseDialogFragment() {

    private val bindingDelegate = viewBinding(BindingFunction)
    private val binding by bindingDelegate

    /**
     * Must be assigned before the fragment reaches onCreate, because both onCreate and
     * onViewCreated read it, and show assigns it right after construction.
     */
    var options = MessageDialogOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MessageDialog)
        // When isClosable is false, the back button and outside touches do not cancel the dialog.
        isCancelable = options.action.isClosable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.message_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The toolbar title, set below, falls back from screenTitle to the host activity's
            // title and then to a default resource.
            toolbar.isVisible = options.message.hideToolbar.not()

            primaryButton.text = options.action.primaryActionName?.let { it.resolveToString(requireContext()) } ?: getString(
                TextKeys.defaultPrimaryLabel
            )
            // Without a primary action, the button closes the host activity
            primaryButton.setOnClickListener { (options.action.primaryAction ?: FinishActivityAction).invoke(this@MessageDialogFragment) }
            options.action.description?.let { primaryButton.contentDescription = it.resolveToString(requireContext()) }

            // The secondary button is wired and made visible only when a secondaryAction exists,
            // and its label still falls back to the default resource.
            options.action.secondaryAction?.also { action ->
                secondaryButton.text = options.action.secondaryActionName?.let { it.resolveToString(requireContext()) } ?: getString(
                    TextKeys.defaultSecondaryLabel
                )
                secondaryButton.setOnClickListener { action.invoke(this@MessageDialogFragment) }
                secondaryButton.isVisible = true
            }

            icon.setImageResource(options.message.illustration ?: IconResource.defaultMessageIcon)

            title.text = options.message.title?.let { it.resolveToString(requireContext()) } ?: getString(
                TextKeys.defaultMessageTitle
            )
            // Only the resolved custom message is parsed as HTML, so its markup renders as styled
            // text, while the fallback body resource is used as is.
            description.text = options.message.message?.let { it.resolveToString(requireContext()) }?.parseAsHtml() ?: getString(
                TextKeys.defaultMessageBody
            )

            // Toolbar
            toolbar.title = options.message.screenTitle?.let { it.resolveToString(requireContext()) } ?: activity?.title ?: getString(
                TextKeys.defaultToolbarTitle
            )

            dock.attachScrollElevation(scrollView)
        }
    }

    companion object {
        fun show(activity: AppCompatActivity, options: MessageDialogOptions) {
            MessageDialogFragment().run {
                this.options = options

                // A finishing or destroyed activity never gets the dialog, and only a warning with
                // the resolved title and message is logged, where either may print as null.
                when {
                    activity.isFinishing || activity.isDestroyed -> {
                        Timber.w("Can't display message - ${options.message.title?.let { it.resolveToString(activity) }} : ${options.message.message?.let { it.resolveToString(activity) }}")
                    }
                    else -> show(activity.supportFragmentManager, "MessageDialog")
                }
            }
        }
    }
}
