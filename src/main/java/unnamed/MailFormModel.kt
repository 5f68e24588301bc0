package unnamed

/**
 * What the contact-by-mail form starts with: the customer's mail and the subjects offered.
 */
data class MailFormModel(val email: String, val objects: List<String>)
