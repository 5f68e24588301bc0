/*
 * Shows one PeriodSelectionFragment for each granularity returned by the view model, in a
 * ViewPager2 linked to a tab bar that is hidden when there is only one page. Pressing validate
 * makes the fragment on the selected tab save its selection, then finishes with RESULT_OK.
 * Navigating back finishes with RESULT_CANCELED. The fragment list is filled before the adapter is
 * attached, because the adapter reads its page count and its pages from that list.
 */
package fr.lantabex.pulsar.accountssdk.ui.periodselection

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.PeriodManager
import unnamed.PeriodSelectionActivityBinding
import unnamed.PeriodUnit
import unnamed.StringResources
import unnamed.ThemeResources
import unnamed.finishWithResult

internal class PeriodSelectionActivity : BaseActivity() {
    override val themeResId: Int
        get() = ThemeResources.periodSelectionTheme

    private val settings: PeriodManager by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PeriodSelectionActivityBinding.inflate(layoutInflater)
    }

    /**
     * Fragments handed to the pager by position, so index i holds the page for the i-th displayed
     * granularity.
     */
    private var periods: MutableList<PeriodSelectionFragment> = mutableListOf()

    /**
     * This activity-level view model is only used here to list the granularities to display.
     */
    private val viewModel: PeriodSelectionViewModel by viewModel {
        parametersOf(PeriodUnit.MONTH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the presence of the extra counts, not its value, and when it is present year
        // granularity is not requested.
        val yearSelectionDisabled = intent.hasExtra("ACCOUNT_DISABLE_YEAR_SELECTION")
        val displayedPeriods = viewModel.granularities(!yearSelectionDisabled)

        displayedPeriods.forEach { granularity ->
            periods.add(PeriodSelectionFragment.newInstance(granularity))
        }

        setContentView(binding.root)

        enableTransparentStatusBar(lightStatusBar = false, lightNavigationBar = true)

        binding.viewPager.adapter = PeriodPagerAdapter(this)
        binding.tabLayout.isVisible = displayedPeriods.size > 1
        // Only positions 0 and 1 have titles, so a third displayed granularity would throw here.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(when (position) {
                0 -> StringResources.firstPeriodTab
                1 -> StringResources.secondPeriodTab
                else -> error("Incorrect position")
            })
        }.attach()
        binding.validateButton.setOnClickListener {
            val position = binding.tabLayout.selectedTabPosition
            // After recreation the pager holds its restored fragments, tagged "f" plus the item id.
            val shown = supportFragmentManager.findFragmentByTag("f$position") as? PeriodSelectionFragment
            (shown ?: periods[position]).reload()
            finishWithResult(RESULT_OK)
        }

        // The starting page is the ordinal of the stored unit, applied without a scroll animation.
        binding.viewPager.setCurrentItem(settings.unit.ordinal, false)
    }

    override fun onNavigateBack(): Boolean {
        finishWithResult(RESULT_CANCELED)
        return true
    }

    override fun onViewReady(savedInstanceState: Bundle?) {}

    private inner class PeriodPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = periods.size

        override fun createFragment(position: Int): Fragment {
            return periods[position]
        }
    }
}
