/*
 * Shows a list of balance rows from a view model, turning each row state into a matching list item
 * and swapping them all into one recycler adapter. onCreateComplete sets up the list, subscribes
 * to view-model states, then calls start; loading states show either a message overlay or a full
 * loader that hides the list, and row results replace the list once that loader or overlay is
 * dismissed. The account and period pickers open modally through one shared launcher, and only an
 * OK result calls start(true). Tapping a nav row opens a transaction list filtered to income or
 * expenses between its dates.
 */
package fr.lantabex.pulsar.coach.ui.balance

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import android.view.View
import fr.lantabex.pulsar.accountssdk.ui.periodselection.PeriodSelectionActivity
import fr.lantabex.pulsar.coach.R
import fr.lantabex.pulsar.coach.ui.accountselection.AccountSelectionActivity
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceChartAdapter
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceHeaderAdapter
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalancePeriodAdapter
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceState
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import unnamed.ActionButtonDelegate
import unnamed.BalanceBinding
import unnamed.BaseItem
import unnamed.ItemAdapter
import unnamed.LayoutIds
import unnamed.CoachScreenLoading
import unnamed.PassThroughIntentContract
import unnamed.ReportFilter
import unnamed.RowsResult3
import unnamed.ItemLayouts
import unnamed.LabelAmountItem
import unnamed.CoachLayouts
import unnamed.TextItemBinder4
import unnamed.TitledItemDelegate
import unnamed.addDecoration
import unnamed.createViewModel
import unnamed.scope
import unnamed.openTransactionList
import unnamed.startModalActivityForResult

class BalanceActivity : MviActivity() {

    // Resolved through the Koin scope of this activity, without qualifier nor parameters
    private val viewModel: BalanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel(
            BalanceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = scope(),
            parameters = null
        )
    }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BalanceBinding.inflate(layoutInflater) }

    private val adapterGroup: ItemAdapter<BalanceState> = ItemAdapter()
    /**
     * Created as a field so the registration happens before the activity is started, as AndroidX
     * requires. Both pickers share it, so either one's OK result triggers the same reload.
     */
    private val launcher = registerForActivityResult(PassThroughIntentContract(), ::handleActivityResult)

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(true, true)
        tagger.tag("comptes_application_Pageload_entreesortieargent")

        binding.recyclerView.apply {
            setHasFixedSize(false)
            // With no animator, replacing the whole item list swaps rows at once instead of
            // animating each change.
            itemAnimator = null
            adapter = adapterGroup
            // The options, period and chart rows get no item decoration: only the other rows do.
            addDecoration(viewTypeAllowed = listOf(CoachLayouts.TEXT_ITEM, ItemLayouts.titleItem, R.layout.coach_label_amount_item, R.layout.item_button))
        }

        observeStates(viewModel) { state ->
            when (state) {
                is CoachScreenLoading -> showLoading(state.isAction)
                is RowsResult3 -> renderAdapters(state.rows)
            }
        }

        viewModel.start()
    }

    private fun renderAdapters(rows: List<BalanceState>) {
        // Each row state maps to exactly one item type, so the list order matches the order of
        // rows from the view model.
        val adapters = rows.map { data ->
            when (data) {
                is BalanceState.NotAvailable -> TextItemBinder4(data)
                is BalanceState.Options -> BalanceHeaderAdapter(data, ::onAccountSelection, ::onPeriodSelection)
                is BalanceState.PeriodDetails -> BalancePeriodAdapter(data, viewModel::onStepBackward, viewModel::onStepForward)
                is BalanceState.Chart -> BalanceChartAdapter(data, viewModel::formatPeriodLabel)
                is BalanceState.Section -> TitledItemDelegate(data)
                is BalanceState.Info -> LabelAmountItem(data)
                is BalanceState.Nav -> ActionButtonDelegate(data) {
                    // Only true opens the income list, and every other value opens the expenses
                    // list, using the row's own date range.
                    when (data.isIncome) {
                        true -> showIncomeDialog(data.dateFrom, data.dateTo)
                        else -> showExpensesDialog(data.dateFrom, data.dateTo)
                    }
                }
            }
        }

        // The rows are only applied in the hide or dismiss callback, so the new list appears after
        // the loader or overlay has gone.
        if (binding.loader.isLoading) {
            binding.loader.hide { showAdapters(adapters) }
        } else {
            binding.stateView.dismiss { showAdapters(adapters) }
        }
    }

    private fun showLoading(loading: Boolean) {
        // A true flag keeps the current list on screen under a message overlay. A false flag hides
        // the list and shows the full loader, which renderAdapters then hides.
        if (loading) {
            binding.stateView.showResourceMessage(R.string.loading)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.loader.showRes(R.string.loading)
        }
    }

    private fun onAccountSelection() {
        startModalActivityForResult(Intent(this, AccountSelectionActivity::class.java), launcher)
    }

    private fun onPeriodSelection() {
        startModalActivityForResult(Intent(this, PeriodSelectionActivity::class.java), launcher)
    }

    private fun showAdapters(adapters: List<BaseItem<out BalanceState>>) {
        // Restores the list that showLoading(false) set to GONE.
        binding.recyclerView.visibility = View.VISIBLE
        adapterGroup.updateItems(adapters)
    }

    private fun showExpensesDialog(dateFrom: String, dateTo: String) =
        openTransactionList(this, ReportFilter.ExpensesFilter(getString(R.string.coach_balance_expenses), dateFrom, dateTo))

    private fun showIncomeDialog(dateFrom: String, dateTo: String) =
        openTransactionList(this, ReportFilter.IncomeFilter(getString(R.string.coach_balance_income), dateFrom, dateTo))

    private fun handleActivityResult(result: ActivityResult) {
        // Cancelled or any other result codes leave the screen as it is.
        if (result.resultCode == RESULT_OK) {
            viewModel.start(true)
        }
    }
}
