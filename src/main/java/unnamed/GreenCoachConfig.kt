/*
 * Declares the green coach module's configuration: a feature-flag map, a table from navigation
 * keys to the screens they open, and the list of remote URL keys, all bundled into one
 * ModuleConfiguration. Every feature flag is set to false here, so anything reading featureMap
 * sees each feature as off. The configuration is built once when the file is initialised and
 * shared through a getter. An extension then finds it again inside an AppConfiguration by its
 * name.
 */
package unnamed

import fr.lantabex.pulsar.greencoach.ui.carbonfootprinthub.GreenCoachCarbonFootprintHubActivity
import fr.lantabex.pulsar.greencoach.ui.main.GreenCoachMainActivity
import fr.lantabex.pulsar.greencoach.ui.onboarding.GreenCoachOnBoardingActivity
import fr.lantabex.pulsar.greencoach.ui.webview.GreenGenericWebViewActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.HubFeature.*

private val FEATURE_FLAGS: Map<HubFeature, Boolean> = mapOf(
    ADAPT_MY_HOME_ENABLED to false,
    COMPUTE_CARBON_FOOTPRINT_ENABLED to false,
    ORIENT_MY_SAVINGS_ENABLED to false,
    DECARBONIZE_MOBILITY_ENABLED to false,
    OPTIMIZE_BANKING_USAGE_ENABLED to false,
    ACTUALITY_ENABLED to false,
    REGIONAL_INFO_ENABLED to false,
    PAPERNEST_ENABLED to false,
    FIND_FINANCING_ENABLED to false,
    ENERGY_EXPENSES_ENABLED to false,
    IDENTIFY_RENOVATION_WORK_ENABLED to false,
    INSURE_MY_WORK_ENABLED to false,
    ECO_GESTURE_ENABLED to false,
    KNOW_HELP_AVAILABLE_ENABLED to false,
    PARTNER_INSERT_ENABLED to false,
    ADEME_SIMULATOR_ENABLED to false,
    CONVERTOR_ENABLED to false,
    ADEME_RESULT_ENABLED to false,
    UNDERSTANDING_ISSUES_ENABLED to false,
    LEARN_MORE_ABOUT_HELP_ENABLED to false,
    FIND_MY_VEHICLE_ENABLED to false,
    ASSURE_MY_VEHICLE_ENABLED to false,
    TRANSPORT_EXPENSES_ENABLED to false,
    ADOPT_ECO_MOBILITY_ENABLED to false,
    REGULATORY_CHANGES_ENABLED to false,
    LOW_EMISSION_ZONE_ENABLED to false,
    CRIT_AIR_ENABLED to false,
    TRANSPORT_IMPACT_ENABLED to false,
    NATIONAL_HELP_FOR_VEHICLE_ENABLED to false,
    NATIONAL_HELP_FOR_CARS_ENABLED to false,
    ENGAGEMENT_ENABLED to false,
    GREEN_RULES_ENABLED to false,
    GREEN_TRANSITIONS_ENABLED to false,
    GREEN_PROJECTS_ENABLED to false,
)

/**
 * Only these keys resolve to a screen in this module; any other NavigationKey has no entry here.
 */
private val ACTIVITY_CLASSES = mapOf<NavigationKey, Class<out BaseActivity>>(
    NavigationKey.GREEN_COACH_MAIN to GreenCoachMainActivity::class.java,
    NavigationKey.GREEN_COACH_ONBOARDING to GreenCoachOnBoardingActivity::class.java,
    NavigationKey.GREEN_COACH_CARBON_FOOTPRINT_HUB to GreenCoachCarbonFootprintHubActivity::class.java,
    NavigationKey.GREEN_COACH_WEB_VIEW to GreenGenericWebViewActivity::class.java,
)

/**
 * Takes every RemoteUrlKey value in declaration order, so a key added to that enum shows up here
 * with no change to this file.
 */
private val CATEGORIES = RemoteUrlKey.values().toList()

/**
 * Built once, when the file's top-level properties are first initialised, so each read of
 * greenCoachConfig returns this same instance.
 */
private val module = ModuleConfiguration(
    name = "greencoach",
    title = R.string.green_coach_module_title.message(),
    featureMap = FEATURE_FLAGS,
    navigation = ACTIVITY_CLASSES,
    technicalParams = CATEGORIES,
)

/** The module as the app's provider list registers it. */
val greenCoachConfig: ModuleConfiguration get() = module

internal fun AppConfiguration.findGreenCoachModule(): ModuleConfiguration {
    // first throws NoSuchElementException when no module has this name, so the module must be
    // registered under the same literal used in the configuration above.
    return modules.first { it.name == "greencoach" }
}
