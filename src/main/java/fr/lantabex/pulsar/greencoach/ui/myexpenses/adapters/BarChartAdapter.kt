/*
 * Sets up the bar chart row. bind() gives the chart its four label formatters, a click listener
 * that forwards the bar index to onBarClicked, the model's samples, the selected index and the
 * income and outcome colors. The private helpers turn the chart's Float values into label text.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.ui.chart.bar.NeoBalanceBarChart
import java.time.LocalDate
import unnamed.BarChartItemBinding
import unnamed.BaseItem
import unnamed.DateFormats
import unnamed.ItemTypes
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.capitalizeFirst
import unnamed.getColorCompat

class BarChartAdapter(
    model: ExpensesScreenState.BarChartState,
    val onBarClicked: (Int) -> Unit
) : BaseItem<ExpensesScreenState.BarChartState>(model, ItemTypes.BAR_CHART) {

    override fun ItemViewHolder.bind() {
        val barChart: NeoBalanceBarChart = BarChartItemBinding
            .bind(itemView).chart

        // The first two formatters take one Float. The last two also receive a second argument,
        // which they ignore, and format the value with cents.
        barChart.setLabelFormatters(
            ::formatYLabel,
            ::formatYears,
            { value: Float, _ -> formatAmount(value) },
            { value: Float, _ -> formatAmount(value) }
        )
        barChart.setOnBarClickListener { onBarClicked(it) }
        barChart.setData(model.data)
        // model.index is passed as is after the data is set, so it has to point to one of the bars
        // in model.data.
        barChart.selectBar(model.index)
        // run makes the chart's Context the receiver, so getColorCompat, which is called without a
        // receiver, resolves the colors from it.
        barChart.context.run {
            barChart.setIncomeColor(getColorCompat(R.color.income))
            barChart.setOutcomeColor(getColorCompat(R.color.outcome))
        }
    }

    private fun formatAmount(value: Float) = Amount(value).formatted()

    private fun formatYLabel(value: Float) = Amount(value).formattedWithoutCents()

    /**
     * The value is read as an epoch day count. For example, 0 gives epoch day 0, which is in 1970,
     * so the first line is "1969  1970" with two spaces. The second line is the month text from
     * DateFormats.FULL_MONTH with its first letter made upper case.
     */
    private fun formatYears(value: Float): String {
        val date = LocalDate.ofEpochDay(value.toLong())
        val previousYear = date.minusYears(1).year
        val currentYear = date.year
        val month = date.format(DateFormats.FULL_MONTH)
        return "$previousYear  $currentYear\n${month.capitalizeFirst()}"
    }
}
