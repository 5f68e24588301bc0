/*
 * Shows a dashboard of subscriptions, driven by states from SubscriptionsMainViewModel. Each
 * onResume calls start(), and observeStates sends either a loading flag or a row list. renderItems
 * turns each DashboardItem subtype into a row binder and wires its callbacks to the view model or
 * to navigation. Rows are shown only after the loader or content view finishes its closing
 * callback. Account and period selection open for a result, and an OK result restarts loading with
 * start(true).
 */
package fr.lantabex.pulsar.coach.ui.subscriptions.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionActivity
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceHeaderAdapter
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalancePeriodAdapter
import fr.lantabex.pulsar.promo.ui.adapter.PromoCardAdapter
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityLauncher
import unnamed.BaseItem
import unnamed.openSubscriptionDetails
import unnamed.DashboardItem
import unnamed.ItemAdapter
import unnamed.Layouts
import unnamed.CoachScreenLoading
import unnamed.RowsResult4
import unnamed.Strings
import unnamed.SubscriptionLogoItem
import unnamed.SubscriptionsMainBinding
import unnamed.TextItemBinder4
import unnamed.WebViewType
import unnamed.addIncludedLayouts
import unnamed.launchWithLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import unnamed.Transaction2

class SubscriptionsMainActivity : MviActivity() {
    private val viewModel by viewModel<SubscriptionsMainViewModel>()
    /**
     * Inflated on first access in onCreateComplete, with no thread-safety lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SubscriptionsMainBinding.inflate(layoutInflater) }

    private val promoHelper by inject<ActivityLauncher>()

    /**
     * A single adapter instance; each state replaces its whole item list through updateItems.
     */
    private val adapter = ItemAdapter<DashboardItem>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        with(binding.recyclerView) {
            setHasFixedSize(false)
            adapter = this@SubscriptionsMainActivity.adapter
            // With no animator, the row list is replaced without item animations.
            itemAnimator = null
            addIncludedLayouts(Layouts.coach_view_switch)
        }
        observeStates(viewModel) { state ->
            when (state) {
                is CoachScreenLoading -> setLoading(state.isAction)
                is RowsResult4 -> renderItems(state.rows)
            }
        }
    }

    /**
     * Runs on every resume, so returning from a subscription detail screen triggers start() again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    private fun onAccountSelection() {
        launchWithLauncher(Intent(this, AccountSelectionActivity::class.java), activityLauncher)
    }

    private fun onPeriodSelection() {
        launchWithLauncher(Intent(this, PeriodSelectionActivity::class.java), activityLauncher)
    }

    private fun handleActivityResult(handler: ActivityResult) {
        // Other result codes, such as RESULT_CANCELED after a back press, leave the current rows
        // as they are.
        if (handler.resultCode == Activity.RESULT_OK) {
            viewModel.start(true)
        }
    }

    private fun renderItems(transactions: List<DashboardItem>) {
        // The when is used as a value, so it must cover every DashboardItem subtype; a new subtype
        // needs a branch here.
        val items: List<BaseItem<out DashboardItem>> = transactions.map { item ->
            when (item) {
                is DashboardItem.PeriodDetails -> BalancePeriodAdapter(
                    item,
                    viewModel::onStepBackward,
                    viewModel::onStepForward
                )
                is DashboardItem.Options -> BalanceHeaderAdapter(
                    item,
                    ::onAccountSelection,
                    ::onPeriodSelection
                )
                is DashboardItem.Transaction -> SubscriptionLogoItem(
                    item,
                    get(),
                    get(),
                    ::goToSubscriptionDetail
                )
                is DashboardItem.Promotional -> PromoCardAdapter(
                    item,
                    this,
                    promoHelper,
                    WebViewType.STATELESS_WEB_VIEW_HEADER
                ) { viewModel.trackPromoView(item.promo) }
                is DashboardItem.NotAvailable -> TextItemBinder4(item)
            }
        }
        // Whichever view is showing must finish its closing callback before showItems makes the
        // list visible.
        if (binding.loader.isLoading) {
            binding.loader.hide { showItems(items) }
        } else {
            binding.contentView.dismiss { showItems(items) }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.contentView.showResourceMessage(Strings.loading)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.loader.showRes(Strings.loading)
        }
    }

    private fun showItems(items: List<BaseItem<out DashboardItem>>) {
        // Restores visibility in case setLoading(false) set the list to GONE.
        binding.recyclerView.visibility = View.VISIBLE
        adapter.updateItems(items)
    }

    private fun goToSubscriptionDetail(merchantId: Long?) {
        // A null merchantId opens nothing; an id of 42 is passed on as the string "42".
        merchantId?.let { openSubscriptionDetails(this, it.toString()) }
    }
}
