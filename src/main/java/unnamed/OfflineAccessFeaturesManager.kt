package unnamed

/**
 * Says whether the features that read the accounts without a login (the quick balance, through
 * the offline refresh token) are on for the current user.
 */
class OfflineAccessFeaturesManager(private val configuration: AppConfiguration) {

    fun isOfflineAccessEnabled(): Boolean =
        configuration.hasFeature(UserAccessFeature2.QUICK_BALANCE) && configuration.isQuickBalanceActivated()
}
