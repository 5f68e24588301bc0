package unnamed

/**
 * Url parameters of the contact (blue) module, by their key in the remote configuration.
 */
enum class ContactBlueUrlKey(private val paramKey: String) : TextProvider {
    NEW_CONTACT_FORM_BLUE_URL_KEY("urlKeys/newContactFormBlueUrlKey");

    override fun getText(): String = paramKey
}
