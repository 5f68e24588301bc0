/*
 * Shows two swipeable pages of top categories, one TopCategoriesFragment per
 * TransactionFilterType, with tab labels from that type's title resource. onViewReady sets the
 * content view and toolbar, tags each page selection, then installs the adapter and links the
 * tabs. Page creation, tab text and the analytics tag all pick by position, so the enum order
 * decides which page is which.
 */
package fr.lantabex.pulsar.coach.ui.topcategories

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.TopCategoriesActivityBinding
import unnamed.TransactionFilterType

class TopCategoriesActivity : BaseActivity() {
    /**
     * NONE skips locking, so the binding must only be touched from the main thread; it is first
     * created by setContentView in onViewReady.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TopCategoriesActivityBinding.inflate(layoutInflater)
    }

    private fun setTabText(activity: BaseActivity, tab: TabLayout.Tab, position: Int) {
        tab.text = activity.getString(TransactionFilterType.values()[position].title)
    }

    override fun onViewReady(bundle: Bundle?) {
        setContentView(binding.root)

        initToolbar(true, true)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 is tagged as outgoing ("sorties"); every other position is tagged as
                // incoming.
                if (position == 0) {
                    tagger.tag("comptes_application_Pageload_montopcategories-sorties")
                } else {
                    tagger.tag("comptes_application_Pageload_montopcategories-entrees")
                }
            }
        })

        binding.viewPager.adapter = PagerAdapter(this)
        // attach() needs the ViewPager2 adapter to be set already, so this must stay after the
        // adapter assignment.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> setTabText(this, tab, position) }.attach()
    }

    class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): TopCategoriesFragment {
            return TopCategoriesFragment.newInstance(TransactionFilterType.values()[position])
        }

        /**
         * Fixed at two pages; TransactionFilterType needs at least two values, or createFragment
         * and setTabText fail on index 1.
         */
        override fun getItemCount(): Int = 2
    }
}
