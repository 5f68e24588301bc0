package unnamed

/**
 * The subscription credits list (CreditsFragment): its rows, and the simulator a row opens.
 */
interface CreditsView : PresenterHolder<CreditsPresenterContract> {
    fun showItems(items: List<SubscriptionCreditEntry>)

    fun navigate(navigationKey: NavigationKey)
}
