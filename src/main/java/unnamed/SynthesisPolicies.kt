package unnamed

/**
 * The synthesis screens' feature checks, each read from the configuration's flags on every call.
 */
object SynthesisPolicies {
    /** The user's synthesis settings (custom views, deferred payment consent) are in use. */
    fun isSynthesisEnabled(configuration: AppConfiguration): Boolean = configuration.isUserPreferences

    /** The transaction map is offered, so the user's show-map preference is loaded. */
    fun showMap(configuration: AppConfiguration): Boolean = configuration.hasFeature(FeatureScreen.TRANSACTION_DETAIL_MAP)

    /** The settings icon carries the pending badge only when the notification center is on. */
    fun showPendingNotificationBadge(configuration: AppConfiguration): Boolean = configuration.isNotificationRave

    /** Whether history rows show their ticking flag, as [TransactionUiMapper] reads it. */
    fun historyDisplayMode(configuration: AppConfiguration): Boolean = configuration.isOperationTicking

    /** A card's page offers its management tab when the account-to-card hook is on. */
    fun isCardManagementEnabled(configuration: AppConfiguration): Boolean = configuration.isHookCard()
}
