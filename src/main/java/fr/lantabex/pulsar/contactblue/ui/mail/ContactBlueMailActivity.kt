/*
 * Drives a contact-by-mail form whose data and decisions come from an injected presenter. onInit
 * shows a loader and calls presenter.showPhone with the default subject label. showContactForm
 * then fills the email field and the list of subjects. Picking a subject sends the label to
 * presenter.showCode, and sending passes the raw field texts to presenter.showDetails. The
 * presenter answers through showInputErrors, showMailSent, showError, openAppointment or
 * openContactForm. The answers that end a submission dismiss the progress toaster before they act.
 */
package fr.lantabex.pulsar.contactblue.ui.mail

import unnamed.showSingleChoiceSheetWithTitle
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.utils.setTextClearOnFocus
import org.koin.android.ext.android.inject
import unnamed.ContactBlueMailView
import unnamed.CardDetailsView2
import unnamed.ContactBlueConstants
import unnamed.ContactBlueMailBinding
import unnamed.ContactBlueStrings
import unnamed.MailFormModel
import unnamed.MailIntents
import unnamed.MajorMinor
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.launchWebViewNoResult
import unnamed.setUpInputLayout
import unnamed.createConfirmDialog

class ContactBlueMailActivity : MvpActivity<ContactBlueMailView, CardDetailsView2>(), ContactBlueMailView {

    override val titleRes = ContactBlueConstants.mailTitle

    override val presenter by inject<CardDetailsView2>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ContactBlueMailBinding.inflate(layoutInflater) }

    /**
     * Empty until the form model arrives in showContactForm, so the picker has nothing to offer before loading
     * ends.
     */
    private var objects: List<String> = emptyList()

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)

        binding.dock.attachScrollElevation(binding.scrollView)

        binding.emailInputLayout.setUpInputLayout()

        binding.objectEditText.setOnClickListener {
            showObjectPicker()
        }

        binding.sendButton.setOnClickListener { submitForm() }

        binding.messageEditText.requestFocus()
        // Any edit clears the message error set by showInputErrors. The email error stays until
        // the next validation, and the subject error is cleared when a subject is picked.
        binding.messageInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.messageInputLayout.setError(null)
            }
        })
        // The loader stays up until showContactForm hides it or showError cancels it.
        binding.loader.showRes(ContactBlueStrings.loadingMessage)
        presenter.showPhone(getString(ContactBlueStrings.contactObjectDefault))
    }

    override fun showContactForm(model: MailFormModel) {
        // The email and the subjects are applied only in the hide callback. Until the loader has
        // finished hiding, the picker still offers an empty list.
        binding.loader.hide(callback = {
            binding.emailEditText.setTextClearOnFocus(model.email)
            objects = model.objects
        })
    }

    private fun showObjectPicker() {
        // The picked index refers to the same objects list that supplied the labels, so the label
        // is read back with objects[index].
        showSingleChoiceSheetWithTitle(
            this,
            labels = objects
        ) { index ->
            val key = objects[index]
            binding.objectEditText.setText(key)
            binding.objectInputLayout.setError(null)
            // The chosen label is handed to the presenter exactly as it is shown in the list.
            presenter.showCode(key)
        }.show()
    }

    private fun submitForm() {
        // The progress toaster stays visible until showInputErrors, showMailSent or showError
        // dismisses it.
        binding.toaster.showResourceMessage(ContactBlueStrings.loadingMessage)
        // Text is passed as typed; any validation result comes back through showInputErrors.
        var mail = binding.emailEditText.text.toString()
        var subject = binding.objectEditText.text.toString()
        var body = binding.messageEditText.text.toString()
        presenter.showDetails(mail, subject, body)
    }

    override fun showInputErrors(isMailOnError: Boolean, isObjectOnError: Boolean, isMessageOnError: Boolean) {
        // Each call sets all three fields. A false flag passes null, which clears an error left
        // over from an earlier attempt.
        binding.toaster.dismiss {
            binding.emailInputLayout.setError(if (isMailOnError) getString(ContactBlueStrings.mailError) else null)
            binding.objectInputLayout.setError(if (isObjectOnError) getString(ContactBlueStrings.objectError) else null)
            binding.messageInputLayout.setError(if (isMessageOnError) getString(ContactBlueStrings.messageError) else null)
        }
    }

    override fun showMailSent(emailObject: String) {
        // The mail intent is started and the form is closed only after the toaster has been
        // dismissed.
        binding.toaster.dismiss {
            startActivity(MailIntents.create(this, emailObject))
            finish()
        }
    }

    override fun showError(throwable: Throwable) {
        // Both indicators are hidden because an error can arrive while the form is loading or
        // while a submission is running.
        binding.loader.hide()
        binding.toaster.dismiss()
        show(throwable)
    }

    override fun openAppointment() {
        createConfirmDialog(
            context = this,
            title = ContactBlueStrings.appointmentDialogTitle,
            description = ContactBlueStrings.appointmentDialogMessage,
            dialogButtons = MajorMinor(
                getString(ContactBlueStrings.defaultActionContinue),
                {
                    // Continue navigates away, and navigateToAppointmentBooking also finishes this
                    // activity.
                    navigateToAppointmentBooking()
                    it.dismiss()
                },
                getString(ContactBlueStrings.dialogGenericButtonCancel),
                {
                    // Cancel, like dismissing the dialog from outside, empties the subject field,
                    // so the subject that led to the dialog is not kept for sending.
                    binding.objectEditText.setText("")
                    it.dismiss()
                }
            ),
            onCancel = {
                binding.objectEditText.setText("")
            }
        ).show()
    }

    override fun openContactForm(url: String) {
        launchWebViewNoResult(
            configuration = configuration,
            url = url,
            type = WebViewType.BAPI_WEB_VIEW
        )
        // The form is finished right after the web view is launched, so going back does not return
        // to it.
        finish()
    }

    private fun navigateToAppointmentBooking() {
        navigator.navigate(
            this,
            key = NavigationKey.CONTACT_APPOINTMENT_BOOKING,
            parameters = NavigationParameters(isModal = true)
        )
        // The booking screen opens as a modal, and the mail form closes behind it.
        finish()
    }
}
