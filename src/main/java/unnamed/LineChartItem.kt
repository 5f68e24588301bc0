/*
 * Binds a line chart row by registering the point-selection callback and the axis label formatters
 * on the chart view, then giving it the model's points.
 */
package unnamed

class LineChartItem(
        model: ChartState.LineChart,
        private val onPointSelected: (LinePoint) -> Unit,
        private val formatYLabel: (Float) -> String,
        private val xLabelCount: () -> Int,
        private val formatXLabel: (Float) -> String
) : BaseItem<ChartState.LineChart>(model, ChartLayouts.chart) {

    override fun ItemViewHolder.bind() {
        ChartBinding.bind(itemView).chart.apply {
            setListeners(onPointSelected, formatYLabel, xLabelCount, formatXLabel)
            setData(model.linePoints)
        }
    }

}
