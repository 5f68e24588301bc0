/*
 * Shows subscription categories as pages in a pager with a tab strip above it, using a presenter
 * injected through Koin. The presenter calls render with a model whose category list feeds both
 * the pager adapter and the tab titles, so tab i always takes its title from category i. The close
 * action simply ends the screen.
 */
package fr.lantabex.pulsar.subscription.ui.hub

import android.os.Bundle
import androidx.core.view.isGone
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.CategoryPagerAdapter
import unnamed.PageView
import unnamed.SubscriptionHubBinding
import unnamed.SubscriptionHubModel
import unnamed.SubscriptionHubPresenter

class SubscriptionHubActivity : MvpActivity<PageView, SubscriptionHubPresenter>(), PageView {

    override val presenter: SubscriptionHubPresenter by inject()
    private val shouldShowToolbar = true
    override val layoutId: Int
        get() = fr.lantabex.pulsar.subscription.R.layout.subscription_hub

    /**
     * Inflates the layout once, on first access, and does no locking, so it must first be touched
     * from a single thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SubscriptionHubBinding.inflate(this.layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, false)
    }

    override fun render(model: SubscriptionHubModel) {
        // Tabs are only shown when there is more than one category
        binding.tabs.isGone = model.categories.size <= 1
        // Each render builds a new adapter and attaches a new mediator, so both pages and tabs are
        // rebuilt from the latest model.
        binding.pager.adapter = CategoryPagerAdapter(model.categories, this)
        TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(model, tab, position)
        }.attach()
    }

    private fun bindTabTitle(model: SubscriptionHubModel, tab: TabLayout.Tab, position: Int) {
        // The position comes from the mediator, which counts pages from an adapter built on the
        // same list, so it stays within the categories.
        tab.text = getString(model.categories[position].title)
    }

    override val showToolbar: Boolean get() {
        return shouldShowToolbar
    }

    override fun onCloseClicked() {
        closeScreen()
    }
}
