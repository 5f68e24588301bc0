/*
 * Activity extensions that launch the offers detail and offers search screens with explicit
 * intents. The pager item goes in under the same extra key in both functions, so either target
 * receives the same argument. Both calls pass null launch options.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.detail.OffersDetailCategoryActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search.OffersSearchActivity

fun Activity.startOffersDetail(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem, selectedCategory: String?) {
  val intent = Intent(this, OffersDetailCategoryActivity::class.java)
  intent.putExtra("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY", subscriptionManagementViewPagerItem)
  // A null selectedCategory is still put under this key, so the extra is present but reads back as
  // null.
  intent.putExtra("SUBSCRIPTION_MANAGEMENT_DEEP_LINK_ITEM", selectedCategory)
  startActivity(intent, null)
}

fun Activity.startOffersSearch(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem) {
  val intent = Intent(this, OffersSearchActivity::class.java)
  intent.putExtra("SUBSCRIPTION_MANAGEMENT_VIEW_PAGER_ARGUMENT_KEY", subscriptionManagementViewPagerItem)
  startActivity(intent, null)
}
