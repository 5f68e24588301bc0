/*
 * Drives a contact-by-mail screen. It either opens an external contact form or loads the user's
 * email and subject labels into a form model. It then validates the submitted fields and sends the
 * message. Feature flags in configuration choose between the appointment flow, the form URL and
 * the built-in form. Async results reach the view through subscribeSingle or subscribeCompletable,
 * which have separate success and error callbacks.
 */
package fr.lantabex.pulsar.contactblue.ui.mail

import android.util.Patterns
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ContactBlueMailView
import unnamed.CardDetailsView2
import unnamed.ContactBlueUrlKey
import unnamed.ContactEmailUseCase
import unnamed.ContactParameter
import unnamed.ContactFormVariant
import unnamed.MailFormModel
import unnamed.SchedulerProvider
import unnamed.findContactBlueCollection
import unnamed.formatParam
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

class MailPresenter constructor(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val contactUseCase: ContactEmailUseCase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<ContactBlueMailView>(scheduler), CardDetailsView2 {

    companion object {
        /**
         * Subject that starts the appointment flow instead of a mail when it is selected.
         */
        private const val NEW_APPOINTMENT_EMAIL_OBJECT = "Demande de rendez-vous"
    }

    override fun showCode(emailObject: String) {
        // The match is exact and case-sensitive. The subject and the APPOINTMENT feature must both
        // hold; otherwise the call does nothing.
        if (emailObject == NEW_APPOINTMENT_EMAIL_OBJECT
            && configuration.hasFeature(ContactParameter.APPOINTMENT)
        ) {
            view.openAppointment()
        }
    }

    override fun showPhone(defaultObject: String) {
        // With this feature on, no analytics tag is sent and no use case is called. The view only
        // receives the formatted URL.
        if (configuration.hasFeature(ContactFormVariant.NEW_CONTACT_FORM_BLUE)) {
                val newContactFormBlueUrl = configuration.findContactBlueCollection().formatParam(ContactBlueUrlKey.NEW_CONTACT_FORM_BLUE_URL_KEY)
                view.openContactForm(newContactFormBlueUrl)
        } else {
            tagManager.tag(
                "contact_application_Pageload_prisedecontact_nouveaumessage_formulairedecontact"
            )
            // zip waits for both sources and emits once. If either one fails, onError gets that
            // error and no form is shown.
            val contactModelSource = Single.zip(
                contactUseCase.getPersonEmail(),
                contactUseCase.getEmailLabels().map(DefaultObjectMapper(defaultObject)),
                contactModelCombiner()
            )
            this.subscribeSingle(contactModelSource, onSuccess = {
                view.showContactForm(it)
            }, onError = {
                view.showError(it)
            })
        }
    }

    override fun showDetails(
        email: String,
        emailObject: String,
        message: String
    ) {
        // All three fields are checked before anything is reported, so the view gets every flag at
        // once. For example, a bad address with a blank subject gives (true, true, false).
        val isInvalidMail =
            Patterns.EMAIL_ADDRESS.matcher(email).matches().not()
        // isBlank rejects a subject made only of spaces. The message uses isEmpty, so a message of
        // "  " passes.
        val isInvalidObject = emailObject.isBlank()
        val isInvalidMessage = message.isEmpty()

        if (isInvalidMail || isInvalidObject || isInvalidMessage) {
            view.showInputErrors(
                isInvalidMail, isInvalidObject, isInvalidMessage
            )
        } else {
            val source =
                contactUseCase.sendEmail(
                    email, emailObject, message
                )
            // The view is notified with the subject that was just validated and sent.
            this.subscribeCompletable(source, onComplete = {
                view.showMailSent(emailObject)
            }, onError = {
                view.showError(it)
            })
        }
    }

    // Falls back to the default object when no email labels are available.
    private class DefaultObjectMapper(val defaultObject: String) :
        Function<List<String>, List<String>> {
        override fun apply(objects: List<String>): List<String> {
            // A non-empty list passes through unchanged.
            if (objects.isEmpty()) return listOf(defaultObject)
            return objects
        }
    }

    private fun contactModelCombiner(): BiFunction<String, List<String>, MailFormModel> {
        // The email comes first and the label list second, in the same order as the zip sources.
        return BiFunction { mail, obj ->
            MailFormModel(mail, obj)
        }
    }

}
