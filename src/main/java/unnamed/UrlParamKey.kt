/*
 * Each entry holds a key path, and getText returns that path as its text.
 */
package unnamed

/**
 * URL parameter keys.
 */
enum class UrlParamKey(private val paramKey: String?) : TextProvider {
    DISCONNECTED_USEFUL_NUMBERS_URL_KEY("urlKeys/disconnectedUsefulNumbersUrlKey"),
    DPW_FOR_PROTECTED_USERS("urlKeys/identDpwUrlKey");

    override fun getText(): String? = paramKey
}
