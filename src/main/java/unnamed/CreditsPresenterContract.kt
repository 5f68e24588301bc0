/*
 * Presenter for a credits view: opens item details and handles back.
 */
package unnamed

interface CreditsPresenterContract : ViewPresenter<CreditsView> {

    fun showDetails(item: SubscriptionCreditItemEntry)

    fun onBack()
}
