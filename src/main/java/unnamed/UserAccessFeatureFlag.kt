package unnamed

/**
 * Each flag maps to a slash-separated parameter key.
 */
internal enum class UserAccessFeatureFlag(override val paramKey: String?) : ParamKeyed {

    WAPI_HABILITATIONS("General/WapiHabilitation"),
    RPSSO_KEEPALIVE("UserAccess/RPKeepAliveEnabled")
}
