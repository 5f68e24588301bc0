/*
 * Shows the smart withdrawal home screen and carries out the states and navigation that its
 * presenter asks for. The presenter is injected through Koin and drives this screen by calling
 * setState, navigateToSubscription, navigateToContact or displayTabs. Loading shows a loader and
 * Hide removes it. Error calls the presenter's onRefresh, then shows a generic message once the
 * loader has hidden. Navigating to subscription or contact finishes this screen, and a result code
 * of 3 from the launched screen makes the presenter check again. The tab pager is wired up only
 * when displayTabs is called.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayoutMediator
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.FullscreenFragmentContract
import unnamed.HistoryTokenView
import unnamed.HomeState
import unnamed.MessageOptions
import unnamed.SmartWithdrawalHomeBinding
import unnamed.SmartWithdrawalHomeView
import unnamed.SmartWithdrawalTabsAdapter
import unnamed.StringIds
import unnamed.StringResources
import unnamed.TokenListTab
import unnamed.startContact
import unnamed.startSubscription

internal class SmartWithdrawalHomeActivity :
        MvpActivity<SmartWithdrawalHomeView, FullscreenFragmentContract.Presenter>(),
        SmartWithdrawalHomeView {

    /**
     * This is created on first use with no synchronization, and setContentView in onInit is that
     * first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SmartWithdrawalHomeBinding.inflate(layoutInflater) }

    override val presenter: FullscreenFragmentContract.Presenter by inject()

    /**
     * This is registered as a field initializer, so registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 3) {
            presenter.refresh()
        }
    }

    /**
     * This holds the fragments that openSecondTab reaches by index.
     */
    private val tabsAdapter = SmartWithdrawalTabsAdapter(this)

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureWindow(shouldShowStatusBar = true)
    }

    override fun setState(state: HomeState) {
        when (state) {
            HomeState.Loading -> {
                binding.loader.showRes(StringIds.loaderMessage)
            }
            HomeState.Hide -> {
                binding.loader.hide()
            }
            HomeState.Error -> {
                // In SmartWithdrawalHomePresenter, onRefresh only sends an analytics page-load
                // tag; it does not reload anything.
                presenter.onRefresh()
                binding.loader.hide {
                    displayGenericMessage(
                        messageOptions = MessageOptions(
                            title = StringResources.of(StringIds.errorTitle),
                            message = StringResources.of(StringIds.errorMessage)
                        ),
                        actionOptions = ActionOptions(
                            primaryActionName = StringResources.of(StringIds.errorAction)
                        )
                    )
                }
            }
        }
    }

    override fun navigateToSubscription() {
        startSubscription(resultLauncher)
        finish()
    }

    override fun navigateToContact() {
        startContact()
        finish()
    }

    override fun displayTabs() {
        setupTabs()
        binding.smartwithdrawalListTabs.isVisible = true
    }

    private fun setupTabs() {
        binding.pager.adapter = tabsAdapter

        // Each tab's label comes from the TokenListTab entry at the same position, so there must
        // be at least as many entries as the adapter has pages.
        val mediator = TabLayoutMediator(binding.smartwithdrawalListTabs, binding.pager) { tab, position: Int ->
            tab.text = getString(TokenListTab.values()[position].title)
        }

        binding.smartwithdrawalListTabs.isVisible = true
        // attach builds the tabs from the adapter's current pages, which is why the adapter is set
        // first.
        mediator.attach()
    }

    /**
     * This needs at least two pages, and the fragment at index 1 must implement HistoryTokenView; otherwise
     * the index or the cast throws.
     */
    fun openSecondTab() {
        binding.pager.setCurrentItem(1)
        (tabsAdapter.fragments[1] as HistoryTokenView).onRefresh()
    }
}
