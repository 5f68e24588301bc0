package unnamed

/**
 * Habilitation key of the subscription management entry of the More screen.
 */
enum class SubscriptionManagementFeature : AlertFlag {
    SUBSCRIPTION_MANAGEMENET_B2B_EXTRA_MENU_ENTRY
}
