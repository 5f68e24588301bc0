package unnamed

/**
 * The contact-by-mail screen (ContactBlueMailActivity): the form, its errors, and where a subject
 * or the sending leads.
 */
interface ContactBlueMailView : PresenterHolder<CardDetailsView2> {
    /** The sender's mail and the subjects to choose from. */
    fun showContactForm(model: MailFormModel)

    fun showInputErrors(isMailOnError: Boolean, isObjectOnError: Boolean, isMessageOnError: Boolean)

    fun showMailSent(emailObject: String)

    fun showError(throwable: Throwable)

    /** The appointment subject was chosen: offers the appointment booking instead. */
    fun openAppointment()

    /** The new contact form, a web page, replaces this screen. */
    fun openContactForm(url: String)
}
