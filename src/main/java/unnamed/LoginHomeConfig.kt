package unnamed

/**
 * The login module's configuration: its URLs arrive with the digital parameters.
 */
val AppConfiguration.digitalParameters: ModuleConfiguration
    get() = LoginFeatureConfig.findLoginConfig(this)

/**
 * The URL the digital parameters gave for key; empty while none has arrived.
 */
fun ModuleConfiguration.configUrl(key: UrlParamKey): String = getUrl(key)

/**
 * True once the digital parameters have filled every URL of the login module.
 */
fun AppConfiguration.isConfigured(): Boolean = digitalParameters.technicalParams.values.none { it.isEmpty() }

/**
 * The screens shown to a disconnected user (useful numbers, rating prompt) are enabled.
 */
val AppConfiguration.isUserDisconnectedAvailable: Boolean
    get() = hasFeature(UserAccessFeature2.DISCONNECTED_USEFUL_NUMBERS)
