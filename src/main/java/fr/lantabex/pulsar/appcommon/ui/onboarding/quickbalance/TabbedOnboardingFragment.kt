/*
 * Quick balance tutorial step shown over the home screen's product tabs. setupSteps restyles the
 * header and hides its title and the progress bullets, then shows the tab layout and pager and
 * binds them to the account filter tabs. When the step changes, it shows the tabs hint with a
 * right-side arrow and highlights the quick balance item in the navigation bar.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance

import android.content.res.ColorStateList

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.google.android.material.tabs.TabLayoutMediator

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

import org.koin.android.ext.android.inject

import unnamed.accountFilterTabs
import unnamed.ProductPagerAdapter
import unnamed.R
import unnamed.TabBinding
import unnamed.getFragmentColor
import unnamed.quickBalanceHomeTutorialTag

class TabbedOnboardingFragment : OnboardingFragment<TabbedOnboardingFragment.Substep, TabBinding>() {

    override val presenter: OnboardingNavigation<Substep>
            by inject(qualifier = quickBalanceHomeTutorialTag)
    /**
     * Inflated lazily on first access with the inflater from inflaterFor, so the binding is
     * created once per fragment instance.
     */
    override val contentBinding: TabBinding by lazy { TabBinding.inflate(inflaterFor()) }

    private fun resetHeader() {
        TextViewCompat.setCompoundDrawableTintList(contentBinding.title, ColorStateList.valueOf(getFragmentColor(R.color.onboarding_title_tint)))
        contentBinding.image.setImageResource(R.drawable.onboarding_quick_balance_image)
        contentBinding.title.isVisible = false
        overlayBinding.progressBullets.isVisible = false
    }

    private fun setupTabs() {
        val binding = contentBinding
        val tabs = accountFilterTabs()
        binding.tabLayout.isVisible = true
        binding.pager.isVisible = true
        // The pager gets an adapter only while the fragment is attached to an activity; the
        // activity value itself goes unused.
        this.activity?.let {
            binding.pager.adapter = ProductPagerAdapter(this, tabs)
        }
        // Tab titles index into the same tabs list given to the adapter, so each label matches its
        // page only while the adapter shows one page per entry, in list order.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, i ->
            tab.text = tabs[i].content.resolveToString(this@TabbedOnboardingFragment.requireContext())
        }.attach()
    }

    private fun showTabsHint() {
        // The hint arrow sits on the right, and the quick balance navigation item is highlighted
        // with animation.
        setIndicator(R.string.onboarding_quick_balance_tabs_hint, ArrowPosition.RIGHT)
        focusNavBar(R.id.quickBalanceNavItem, animate = true)
    }

    override fun setupSteps() {
        resetHeader()
        setupTabs()
    }

    override fun onStepChanged(substep: Substep) {
        showTabsHint()
    }

    enum class Substep {
        STEP
    }
}
