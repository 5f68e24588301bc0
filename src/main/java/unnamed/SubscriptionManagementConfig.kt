/*
 * Declares the "subscriptionmanagement" module: eight feature flags, two navigation keys mapped to
 * activity classes, and seven URL keys passed as technical parameters. findSubscriptionModule
 * finds the module again in an AppConfiguration by that same name.
 */
package unnamed

import android.app.Activity
import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionManagementActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.notificationredirection.NotificationRedirectionActivity

/**
 * All eight flags are false here, so every listed feature starts disabled for this module.
 */
private val featureFlags = mapOf(
    SubscriptionFeature.OFFERS_FEATURE to false,
    SubscriptionFeature.OFFERS_PRO_FEATURE to false,
    SubscriptionFeature.MY_REQUESTS_FEATURE to false,
    SubscriptionFeature.BROOM_WAGON_WITH_HOME_LOAN_ACTIVATED to false,
    SubscriptionFeature.DISPLAY_BROOM_WAGON to false,
    SubscriptionFeature.HOME_LOAN_CONFIRM_RECEIPT_ENABLED to false,
    SubscriptionFeature.WAIT_FOR_CO_SIGNATORY_ACKNOWLEDGMENT to false,
    SubscriptionFeature.FETCH_DOCUMENTS_BY_SIGNATURE_FOLDER_ID to false
)

/**
 * Only these two NavigationKey values resolve to an activity through this module's navigation map.
 */
private val activityClasses: Map<NavigationKey, Class<out Activity>> = mapOf(
    NavigationKey.SUBSCRIPTION_MANAGEMENT_MAIN to SubscriptionManagementActivity::class.java,
    NavigationKey.MY_REQUESTS_NOTIFICATION_REDIRECTION to NotificationRedirectionActivity::class.java
)

private val urlKeys = listOf(
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_COLLECT_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_PROPOSITION_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_MOBILITY_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_ELECTRONIC_SIGNATURE_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_GENERIC_USER_DETAILS_COLLECT_URL_KEY,
        MyRequestsRaveUrlKey.MY_REQUESTS_RAVE_GENERIC_COLLECT_URL_KEY
)

/**
 * The name must equal the literal searched by findSubscriptionModule. If either string changes
 * alone, the lookup no longer finds this module.
 */
val subscriptionManagementConfig = ModuleConfiguration(
        name = "subscriptionmanagement",
        title = StringResources.fromResource(R.string.subscription_module_name),
        featureMap = featureFlags,
        navigation = activityClasses,
        technicalParams = urlKeys
)

fun AppConfiguration.findSubscriptionModule(): ModuleConfiguration {
    // first throws NoSuchElementException when no module has this name. If several modules match,
    // the earliest one in the modules list is returned.
    return modules.first { it.name == "subscriptionmanagement" }
}
