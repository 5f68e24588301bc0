package unnamed

import fr.lantabex.pulsar.ui.chart.pie.PieChart

/**
 * The top categories' pie: one slice a category, in the category's colour and with its icon.
 */
class PieChartItem(model: SummaryState.PieChartState) : BaseItem<SummaryState.PieChartState>(model, R.layout.coach_pie_chart_item) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<PieChart>(R.id.pieChart).setData(
            PieData(model.data.map { PieSlice(it.value, it.icon.resolveColor(itemContext), it.iconResId) })
        )
    }
}
