package unnamed

/**
 * Both feature flags are switched off in this module's configuration.
 */
private val flags = mapOf(
        UserAccessFeatureFlag.WAPI_HABILITATIONS to false,
        UserAccessFeatureFlag.RPSSO_KEEPALIVE to false
)
val featureConfigs: ModuleConfiguration = ModuleConfiguration(
        moduleName = "sdk-blue",
        moduleVersion = StringResources.of(TextType),
        featureFlags = flags
)
