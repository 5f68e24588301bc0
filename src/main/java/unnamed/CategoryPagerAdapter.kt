/*
 * Pager adapter that builds one page per category, in list order, picking each page's fragment by
 * that entry's product type.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import fr.lantabex.pulsar.subscription.ui.credits.CreditsFragment
import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesFragment
import org.koin.core.component.KoinComponent

class CategoryPagerAdapter(
    private val categories: List<ProductType>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity), KoinComponent {

    override fun createFragment(position: Int): Fragment {
        return when (categories[position]) {
            // The flag is true only when credits is the sole category, for example a list holding
            // just CREDITS.
            ProductType.CREDITS -> CreditsFragment.newInstance(categories.size == 1)
            ProductType.INSURANCES -> SubscriptionInsurancesFragment.newInstance()
            // Savings gets a plain Fragment with no content.
            ProductType.SAVINGS -> Fragment()
        }
    }

    override fun getItemCount() = categories.size
}
