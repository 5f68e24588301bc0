package unnamed

/**
 * Both feature flags are switched off in this module's configuration.
 */
private val flags = mapOf(
        FeatureFlag.WAPI_HABILITATIONS to false,
        FeatureFlag.RPSSO_KEEPALIVE to false
)
val config: ModuleConfiguration = ModuleConfiguration(
        moduleName = "sdk-blue",
        moduleVersion = StringResources.of(TextType),
        featureFlags = flags
)
