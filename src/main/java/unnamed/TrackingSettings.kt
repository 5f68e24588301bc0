package unnamed

/** The app's tracking settings: the analytics (tag plan and Tealium account) settings. */
data class TrackingSettings(val analytics: AnalyticsSettings = AnalyticsSettings())

/**
 * Values the tag plan sends with every tag (environment, default bank code, application name,
 * market) and the Tealium account the tags go to.
 */
data class AnalyticsSettings(
    val environmentName: String = "",
    val defaultBankCode: String = "",
    val applicationName: String = "",
    val environmentSettings: EnvironmentSettings = EnvironmentSettings(),
    val tealium: TealiumSettings = TealiumSettings()
)

/** The market the tags are sent for (pages.marche). */
data class EnvironmentSettings(val marketCode: String = "")

/** The Tealium account, profile and environment ("prod" or another) the tags go to. */
data class TealiumSettings(
    val account: String = "",
    val profile: String = "",
    val environment: String = "dev",
    val datasourceId: String? = null
)
