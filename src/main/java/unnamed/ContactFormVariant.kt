/*
 * Enum whose single constant exposes its parameter key as title.
 */
package unnamed

enum class ContactFormVariant(private val paramKey: String?) : Titled {
   NEW_CONTACT_FORM_BLUE("Contact/NewContactFormBlue");

   override val title: String?
      get() = paramKey
}
