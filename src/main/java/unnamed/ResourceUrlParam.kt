/*
 * Enum of configuration keys for resource and lookup URLs, where each constant exposes its key
 * string as its text.
 */
package unnamed

enum class ResourceUrlParam(private val paramKey: String?) : TextSource {
    RESOURCES_NOT_MY_NUMBER("resourcesInterstitialsUrlKey"),
    DQE_EMAIL_LOOKUP("dqeEmailLookupUrlKey"),
    RESOURCES_STUDENT("resourcesInterstitialsStudentUrlKey"),
    RESOURCES_PUBLIC_FUNCTION("resourcesInterstitialsPublicFunctionUrlKey");

    /**
     * Returns the key itself, not a resolved URL.
     */
    override fun getText(): String? = paramKey
}
