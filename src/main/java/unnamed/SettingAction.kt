package unnamed

/**
 * What a row of the settings screen does when it is tapped or switched.
 */
enum class SettingAction {
    IDENTIFIER,
    BIOMETRY,
    SECURPASS,
    PASSWORD_RENEWAL,
    SECURITY_CONFIGURATION,
    ONECLIC_CONFIGURATION,
    SCACCOUNT_HOME,
    PAYMENT_EPI,
    PAYMENT_PTOP,
    PAYMENT_INSTANT,
    NOTIFICATIONS_CONFIGURATION,
    DISCREET_MODE,
    HAPTIC_FEEDBACK,
    NIGHT_MODE,
    COOKIE_CONSENT,
    RGPD,
    LEGAL_INFO,
    LEGAL_INFO_PRICING
}
