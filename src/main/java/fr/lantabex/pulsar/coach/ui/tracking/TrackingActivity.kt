package fr.lantabex.pulsar.coach.ui.tracking

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountPeriodItem
import unnamed.ChartState
import unnamed.ItemAdapter
import unnamed.LineChartItem
import unnamed.Result
import unnamed.StepperViewHolder
import unnamed.TextItemBinder4
import unnamed.TextItemViewHolder5
import unnamed.TrackingBinding

/**
 * The balance tracking of one account (EXTRA_ACCOUNT_ID, its PFM id): the period, its amount and
 * the balance chart, the point tapped giving the amount shown.
 */
class TrackingActivity : MviActivity() {

    private val viewModel: TrackingViewModel by viewModel {
        parametersOf(intent.extras?.getString("EXTRA_ACCOUNT_ID").orEmpty())
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { TrackingBinding.inflate(layoutInflater) }

    private val adapter = ItemAdapter<ChartState>()

    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        initToolbar(homeAsUp = true)
        binding.recyclerView.adapter = adapter

        observeStates(viewModel) { state ->
            when (state) {
                is Result -> showRows(state.rows)
                else -> binding.loader.showRes()
            }
        }
        viewModel.start()
    }

    private fun showRows(rows: List<ChartState>) {
        binding.loader.hide()
        adapter.replaceAll(rows.mapNotNull { row ->
            when (row) {
                is ChartState.Options -> AccountPeriodItem(row, onPeriodSelection = { viewModel.onPeriodSelected() })
                is ChartState.PeriodDetails -> StepperViewHolder(row, { viewModel.onPreviousPeriod() }, { viewModel.onNextPeriod() })
                is ChartState.LineChart -> LineChartItem(
                    row,
                    viewModel::onChartClicked,
                    viewModel::formatAmount,
                    viewModel::getVisiblePointCount,
                    viewModel::formatAxisLabel
                )
                is ChartState.NotAvailable -> TextItemBinder4(row)
                is ChartState.Section -> TextItemViewHolder5(row)
                // The tracking view model emits no balance row.
                is ChartState.Balance -> null
            }
        })
    }
}
