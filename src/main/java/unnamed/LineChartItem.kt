package unnamed

class LineChartItem(
        model: ChartModels.LineChart,
        private val onPointSelected: (SelectedPoint?) -> Unit,
        private val formatYLabel: (Float) -> String,
        private val xLabelCount: () -> Int,
        private val formatXLabel: (Float) -> String
) : BaseItem<ChartModels.LineChart>(model, ChartLayouts.chart) {

    override fun ItemViewHolder.bind() {
        // Callbacks and formatters are passed on every bind, before the model's data is set on the
        // chart.
        ChartBinding.bind(itemView).chart.apply {
            setListeners(onPointSelected, formatYLabel, xLabelCount, formatXLabel)
            setData(model.data)
        }
    }

}
