/*
 * Builds the coach module's ModuleConfiguration from its name, title, per-feature default flags,
 * navigation-key-to-activity table and every UrlKey value. Extension functions on AppConfiguration
 * then find the module by that same name or ask hasFeature about single coach features.
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.balance.BalanceActivity
import fr.lantabex.pulsar.coach.ui.main.CoachMainActivity
import fr.lantabex.pulsar.coach.ui.notifications.main.CoachNotificationsMainActivity
import fr.lantabex.pulsar.coach.ui.subscriptions.main.SubscriptionsMainActivity
import fr.lantabex.pulsar.coach.ui.topcategories.TopCategoriesActivity
import fr.lantabex.pulsar.coach.ui.tracking.TrackingActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Each listed feature maps to false here; if a key were repeated, mapOf would keep its last value.
 */
private val featureFlags: Map<CoachFeature, Boolean> = mapOf(
    CoachFeature.TOP_CATEGORIES to false,
    CoachFeature.BALANCE to false,
    CoachFeature.SUBSCRIPTIONS to false,
    CoachFeature.NOTIFICATIONS to false,
    CoachFeature.NOTIFICATIONS_SALARY to false,
    CoachFeature.NOTIFICATIONS_RETIREMENT_DEPOSIT to false,
    CoachFeature.NOTIFICATIONS_CHECK to false,
    CoachFeature.NOTIFICATIONS_CARD_WITHDRAWAL to false,
    CoachFeature.NOTIFICATIONS_CARD_PAYMENT to false,
    CoachFeature.NOTIFICATIONS_CARD_OUTSTANDING to false,
    CoachFeature.NOTIFICATIONS_TRANSACTIONS to false,
    CoachFeature.NOTIFICATIONS_ACCOUNTS_CHOICE to false,
    CoachFeature.NOTIFICATIONS_CARDS_CHOICE to false,
    CoachFeature.NOTIFICATIONS_ACCOUNT_BALANCE to false,
    CoachFeature.NOTIFICATIONS_CARD_USAGE to false,
    CoachFeature.NOTIFICATIONS_ALLOWANCE to false,
    CoachFeature.NOTIFICATIONS_REFUSAL_OF_PAYMENT_ABROAD to false,
    CoachFeature.NOTIFICATIONS_REFUSAL_OF_REMOTE_PAYMENT to false,
    CoachFeature.NOTIFICATIONS_CARD_DISCLAIMER to false,
    CoachFeature.NOTIFICATIONS_CARD_OLD_ALERTS to false,
    CoachFeature.COACH_FEATURE_ACCOUNT_CHOICE to false,
    CoachFeature.NOTIFICATIONS_DISABLE_NOTIFICATION_ACTIVATION to false,
    CoachFeature.COACH_FEATURE_SUBSCRIPTION_PROMOTION_DISPLAY to false,
    CoachFeature.NOTIFICATIONS_URSSAF to false,
    CoachFeature.NOTIFICATIONS_PAYMENT_ABROAD to false,
    CoachFeature.NOTIFICATIONS_SUCCESS_OF_REMOTE_PAYMENT to false,
    CoachFeature.COACH_ENABLE_CHANGE_MAIL to false
)

/**
 * Only these six navigation keys resolve to coach screens; any other NavigationKey has no entry in
 * this map.
 */
private val activities: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
    NavigationKey.COACH_MAIN to CoachMainActivity::class.java,
    NavigationKey.COACH_TOP_CATEGORIES to TopCategoriesActivity::class.java,
    NavigationKey.COACH_SUBSCRIPTIONS to SubscriptionsMainActivity::class.java,
    NavigationKey.COACH_BALANCE to BalanceActivity::class.java,
    NavigationKey.COACH_NOTIFICATIONS to CoachNotificationsMainActivity::class.java,
    NavigationKey.COACH_BALANCE_TRACKING to TrackingActivity::class.java,
)

/**
 * The name "coach" must match the lookup in getCoachModule; UrlKey.values() passes every URL key
 * in declaration order.
 */
val coachModule: ModuleConfiguration = ModuleConfiguration(
    "coach",
    StringResources.fromId(R.string.coach_title),
    featureFlags,
    activities,
    UrlKey.values().toList()
)

/**
 * first throws NoSuchElementException when no module is named "coach", so coachModule must already
 * be in modules before this is called.
 */
fun AppConfiguration.getCoachModule(): ModuleConfiguration =
    modules.first { it.name == "coach" }

/**
 * Both checks delegate to hasFeature with a single coach feature and return its Boolean unchanged.
 */
fun AppConfiguration.isAccountChoiceEnabled() = hasFeature(CoachFeature.COACH_FEATURE_ACCOUNT_CHOICE)

fun AppConfiguration.isSubscriptionPromotionEnabled() = hasFeature(CoachFeature.COACH_FEATURE_SUBSCRIPTION_PROMOTION_DISPLAY)
