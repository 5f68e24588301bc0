/*
 * Declares the fixed "general" module configuration and AppConfiguration extensions that read
 * feature flags or find that module. GENERAL_SETTINGS is built once from three private tables:
 * flag defaults, remote-config keys and navigation targets. generalSettings exposes it.
 * findGeneralSettings, however, searches the configuration's own module list, so it returns
 * whichever "general" module the configuration holds.
 */
package unnamed

import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.navigation.DeeplinkWebViewActivity
import fr.lantabex.pulsar.sdk.ui.notification.NotificationCenterActivity
import fr.lantabex.pulsar.sdk.ui.webview.GenericWebViewActivity

/**
 * Gives one on/off value per flag for this module. REQUIRE_SIREN_FORGOT_PASSWORD, read below, has
 * no entry here.
 */
private val FEATURE_FLAGS: Map<FeatureFlag, Boolean> = mapOf(
    FeatureFlag.DISCREET_MODE to true,
    FeatureFlag.COOKIE_CONSENT to false,
    FeatureFlag.ENRICHED_DATA_LAYER_ENABLED to true,
    FeatureFlag.DEV_OPTIONS to true,
    FeatureFlag.APP_DYNAMICS to false,
    FeatureFlag.CRASHLYTICS to true,
    FeatureFlag.TRUSTED_DEVICE to true,
    FeatureFlag.TRUSTED_DEVICE_MANUAL_CHECK to false,
    FeatureFlag.TRUSTED_DEVICE_V2 to false,
    FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK to true,
    FeatureFlag.TEALIUM to true,
    FeatureFlag.WAITING_ROOM to true,
    FeatureFlag.USE_SECURPASS_BRIDGE to false,
    FeatureFlag.IS_PRO_APP to false,
    FeatureFlag.REQUIRE_USER_CE to false,
    FeatureFlag.DISPLAY_WAPI_KEY to false,
    FeatureFlag.REGISTER_AIRSHIP_FOR_NOT_MEMORIZED to false,
    FeatureFlag.DISPLAY_DEBUG_MODE to false,
    FeatureFlag.DEBUG_WITH_CRASH to false
)

/**
 * Remote-config keys this module declares as technical parameters. WEBVIEW_REDIRECTION among them
 * supplies the base URL that UrlBuilder reads.
 */
private val GENERAL_KEYS = listOf(
    RemoteConfigKey.UPDATE_VERSION_STATE,
    RemoteConfigKey.COOKIE_CONSENT_URL_KEY,
    RemoteConfigKey.RGPD_URL_KEY,
    RemoteConfigKey.LEGAL_NOTICE_URL_KEY,
    RemoteConfigKey.MAKE_SUGGESTION_URL_KEY,
    RemoteConfigKey.COOKIE_CONSENT_POPUP_TEXT,
    RemoteConfigKey.COOKIE_CONSENT_POPUP_LINK_TEXT,
    RemoteConfigKey.WEBVIEW_REDIRECTION,
    RemoteConfigKey.ACTIVATION_MIN_VERSION_STORE_REVIEW,
    RemoteConfigKey.SATISFACTION_SURVEY_URL_KEY,
    RemoteConfigKey.PRICING_URL_KEY,
    RemoteConfigKey.RAMP_UP_APPD,
    RemoteConfigKey.UPDATE_USER,
    RemoteConfigKey.MIN_SUPPORTED_OS,
    RemoteConfigKey.SECURITY_PAGE,
    RemoteConfigKey.PROBE_USER,
    RemoteConfigKey.MIN_BLOCKED_OS
)

/**
 * Links each navigation key to the activity class opened for it; only these three keys are
 * covered.
 */
private val ACTIVITY_MAP: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.WEBVIEW to GenericWebViewActivity::class.java,
    NavigationKey.OPEN_DEEPLINK_IN_WEBVIEW to DeeplinkWebViewActivity::class.java,
    NavigationKey.NOTIFICATION_CENTER to NotificationCenterActivity::class.java
)

private val GENERAL_SETTINGS: ModuleConfiguration = ModuleConfiguration(
    name = "general",
    title = StringResources.fromRes(TextKeys.generalSettings),
    featureMap = FEATURE_FLAGS,
    navigation = ACTIVITY_MAP,
    technicalParams = GENERAL_KEYS
)

fun AppConfiguration.findGeneralSettings(): ModuleConfiguration {
    // first throws NoSuchElementException when no module is named "general"; if several are, the
    // earliest wins.
    return modules.first { it.name == "general" }
}

fun AppConfiguration.isRequireSirenForgotPassword(): Boolean {
    // The answer comes from the configuration's hasFeature, not directly from FEATURE_FLAGS; the
    // three checks below work the same way.
    return this.hasFeature(FeatureFlag.REQUIRE_SIREN_FORGOT_PASSWORD)
}

fun AppConfiguration.isAppDynamicsEnabled(): Boolean {
    return this.hasFeature(FeatureFlag.APP_DYNAMICS)
}

fun AppConfiguration.isTealiumEnabled(): Boolean {
    return this.hasFeature(FeatureFlag.TEALIUM)
}

fun AppConfiguration.isSecurpassBridgeEnabled(): Boolean {
    return this.hasFeature(FeatureFlag.USE_SECURPASS_BRIDGE)
}

/**
 * Returns the same instance on every read.
 */
val generalSettings: ModuleConfiguration
    get() {
        return GENERAL_SETTINGS
    }
