/*
 * Feature flags titled by an optional parameter key; FORCE_SIMPLE_AUTH_FACTOR has no key, so its
 * title is null.
 */
package unnamed

enum class UserAccessFeature(private val paramKey: String? = null) : Titled {
    FORCE_SIMPLE_AUTH_FACTOR,
    USE_GSU("UserAccess/gsu"),
    RPSSO_WITH_TOKEN("UserAccess/RpSsoWithToken");

    override val title: String?
        get() = paramKey
}
