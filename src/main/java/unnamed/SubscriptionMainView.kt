/*
 * Contract the subscription screen exposes to its SubscriptionPresenter: loading, tab selection,
 * item list, empty and error states, back navigation and content refresh.
 */
package unnamed

import fr.lantabex.pulsar.subscriptionmanagement.ui.main.SubscriptionPresenter

interface SubscriptionMainView : PresenterHolder<SubscriptionPresenter> {

    fun showLoading()

    fun showTab(index: Int)

    fun showItems(items: List<SubscriptionManagementViewPagerItem>)

    fun goBack()

    fun showEmptyState()

    /** Loads the screen's content again. */
    fun refreshContent()

    override fun showError();
}
