/*
 * Each constant exposes its stored parameter key path as its TextProvider text.
 */
package unnamed

enum class InsurancesUrlKey(
    private val paramKey: String?
) : TextProvider {

    SDK_INSURANCE_CONTACT_URL_KEY("urlKeys/insuranceContactUrlKey");

    override fun getText(): String? = paramKey
}
