package unnamed

/**
 * Switches of the settings module; title is the parameter key the configuration reads.
 */
enum class SettingsFeature(private val paramKey: String) : Titled {
    SETTINGS_FEATURE_CONSENTEMENT_RGPD_PULL("Settings/ConsentementRgpdPull"),
    SETTINGS_FEATURE_IDENTIFICATION("Settings/Identification"),
    COOKIE_CONSENT_FROM_SETTINGS("Settings/CookieConsentFromSettings"),
    RGPD_FROM_SETTINGS("Settings/RgpdFromSettings"),
    ALERTS_AND_NOTIFICATIONS("Settings/AlertsAndNotifications"),
    NEW_ALERTS_AND_NOTIFICATIONS("Settings/NewAlertsAndNotifications"),
    PRICING_MENU("Settings/PricingMenu");

    override val title: String
        get() = paramKey
}
