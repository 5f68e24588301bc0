/*
 * Four home sections, each pairing an Int title from ThresholdLabels with an Int picto from
 * Pictos.
 */
package unnamed

enum class HomeSection(val title: Int, val picto: Int) {
    TOP_CATEGORIES(ThresholdLabels.topCategoriesTitle, Pictos.topCategories),
    BALANCE(ThresholdLabels.balanceTitle, Pictos.balance),
    SUBSCRIPTIONS(ThresholdLabels.subscriptionsTitle, Pictos.subscriptions),
    NOTIFICATIONS(ThresholdLabels.notificationsTitle, Pictos.notifications)
}
