/*
 * Declares the calls the subscription screen and its page listener make on their presenter, for
 * reloading and page selection.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main

import unnamed.SubscriptionMainView
import unnamed.SubscriptionManagementViewPagerItem
import unnamed.BaseView

interface SubscriptionPresenter : BaseView<SubscriptionMainView> {
    fun reloadMyRequestsAndCounter(reload: Boolean = false)
    fun onTabSelected(tab: SubscriptionManagementViewPagerItem)
    fun onMyRequestsSelected()
}
