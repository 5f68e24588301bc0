package unnamed

/**
 * Each flag maps to a slash-separated parameter key.
 */
internal enum class UserAccessFeatureFlag(private val paramKey: String?) : Titled {

    WAPI_HABILITATIONS("General/WapiHabilitation"),
    RPSSO_KEEPALIVE("UserAccess/RPKeepAliveEnabled");

    override val title: String?
        get() = paramKey
}
