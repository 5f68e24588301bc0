/*
 * Declares this module's configuration, with both user-access feature flags switched off.
 */
package unnamed

private val flags = mapOf(
        UserAccessFeatureFlag.WAPI_HABILITATIONS to false,
        UserAccessFeatureFlag.RPSSO_KEEPALIVE to false
)
val featureConfigs: ModuleConfiguration = ModuleConfiguration(
        name = "sdk-blue",
        title = StringResources.of(R.string.sdk_blue_title),
        featureMap = flags
)
