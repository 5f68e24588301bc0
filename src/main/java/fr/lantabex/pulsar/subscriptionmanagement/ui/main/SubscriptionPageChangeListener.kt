/*
 * Sends ViewPager2 page selections to the activity's presenter, resolving each position through
 * the same item list the pager uses.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.main

import androidx.viewpager2.widget.ViewPager2
import unnamed.SubscriptionManagementViewPagerItem

class SubscriptionPageChangeListener(
    private val items: List<SubscriptionManagementViewPagerItem>,
    private val activity: SubscriptionManagementActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The requests page has its own presenter call; every other page passes its item.
        if (items[position] == SubscriptionManagementViewPagerItem.MY_REQUESTS) {
            activity.presenter.onMyRequestsSelected()
        } else {
            activity.presenter.onTabSelected(items[position])
        }
    }
}
