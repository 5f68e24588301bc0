package unnamed

/**
 * Both feature flags are switched off in this module's configuration.
 */
private val flags = mapOf(
        SdkBlueFeatureFlag.WAPI_HABILITATIONS to false,
        SdkBlueFeatureFlag.RPSSO_KEEPALIVE to false
)
val sdkBlueModuleConfig: ModuleConfiguration = ModuleConfiguration(
        name = "sdk-blue",
        title = StringResources.of(TextType),
        featureMap = flags
)
