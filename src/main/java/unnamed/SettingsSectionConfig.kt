/*
 * Assembles the "settings" module configuration from a fixed feature-flag map, routes from
 * navigation keys to activity classes, and every UrlKey value. The AppConfiguration extension
 * finds that module again by the same "settings" name, so the two strings must stay equal.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.quickbalance.QuickBalanceActivity
import fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings.QuickBalanceSettingsActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.cookieconsent.CookieConsentCustomisationActivity
import fr.lantabex.pulsar.settings.ui.accounts.advancedbanking.AdvancedBankingActivity
import fr.lantabex.pulsar.settings.ui.main.SettingsActivity

/**
 * Only the first two features are switched on; the other five are listed as false.
 */
private val featureFlags: Map<SettingsFeature, Boolean> = mapOf(
    SettingsFeature.SETTINGS_FEATURE_CONSENTEMENT_RGPD_PULL to true,
    SettingsFeature.SETTINGS_FEATURE_IDENTIFICATION to true,
    SettingsFeature.COOKIE_CONSENT_FROM_SETTINGS to false,
    SettingsFeature.RGPD_FROM_SETTINGS to false,
    SettingsFeature.ALERTS_AND_NOTIFICATIONS to false,
    SettingsFeature.NEW_ALERTS_AND_NOTIFICATIONS to false,
    SettingsFeature.PRICING_MENU to false
)
/**
 * Maps five navigation keys, each to its own activity class.
 */
private val sectionRoutes: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.SETTINGS_MAIN to SettingsActivity::class.java,
    NavigationKey.SETTINGS_COOKIE_CONSENT to CookieConsentCustomisationActivity::class.java,
    NavigationKey.SETTINGS_ACCOUNT_QUICK_BALANCE to QuickBalanceActivity::class.java,
    NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SETTINGS_QUICK_BALANCE to QuickBalanceSettingsActivity::class.java,
    NavigationKey.SETTINGS_ACCOUNT_AUGMENTED_SYNTHESIS to AdvancedBankingActivity::class.java
)
val settingsSection: ModuleConfiguration =
    ModuleConfiguration(
        "settings",
        StringResources.of(R.string.settings_module_name),
        featureFlags,
        sectionRoutes,
        UrlKey.values().toList()
    )

/**
 * first throws NoSuchElementException when no module carries this name.
 */
val AppConfiguration.settingsSection: ModuleConfiguration
    get() = modules.first { it.name == "settings" }
