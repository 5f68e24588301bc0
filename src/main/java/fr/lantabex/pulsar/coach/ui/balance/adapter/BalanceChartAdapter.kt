/*
 * Binds the balance bar chart row. On each bind it installs the axis label formatters, passes the
 * Chart state's bars and selected index to the chart view, then sets the income and outcome
 * colors. Three of the four formatter slots render values through formatAmount, and the second
 * slot uses the caller's formatXLabel.
 */
package fr.lantabex.pulsar.coach.ui.balance.adapter

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.BaseItem
import unnamed.BarChartItemBinding
import unnamed.ContextColors
import unnamed.IncomeColorIds
import unnamed.ItemViewHolder
import unnamed.CoachLayouts
import unnamed.OutcomeColorIds

class BalanceChartAdapter(model: BalanceState.Chart, private val formatXLabel: (Float) -> String) : BaseItem<BalanceState.Chart>(model, CoachLayouts.item_chart_balance) {
    override fun ItemViewHolder.bind() {
        with(BarChartItemBinding.bind(itemView).chart) {
            setLabelFormatters(
                    ::formatAmount,
                    formatXLabel,
                    { value, _ -> formatAmount(value) },
                    { value, _ -> formatAmount(value) }
            )
            setData(model.bars)
            // The selection is applied after setData because selectedIndex indexes into
            // model.bars.
            selectBar(model.selectedIndex)
            setIncomeColor(ContextColors.resolveColor(context, IncomeColorIds.coach_balance_green))
            setOutcomeColor(ContextColors.getColor(context, OutcomeColorIds.coach_balance_red_lighter))
        }
    }

    /**
     * Wraps the raw Float in an Amount and returns its formatted text.
     */
    private fun formatAmount(value: Float) = Amount(value).formatted()
}
