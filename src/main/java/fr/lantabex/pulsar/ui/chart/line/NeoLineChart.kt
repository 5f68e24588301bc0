/*
 * Stacks a LineChartView, which fills the space above, over an XLabelView, and in edit mode shows
 * five preview points. setListeners wires point selection and label formatting. setData passes the
 * points to the line chart and their x values to the label row.
 */
package fr.lantabex.pulsar.ui.chart.line

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.LinePoint
import unnamed.LineChartView
import unnamed.XLabelView

internal class NeoLineChart(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes) {

    private val lineChart: LineChartView
    private val xLabelView: XLabelView

    init {
        orientation = LinearLayout.VERTICAL

        lineChart = LineChartView(context)
        lineChart.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
        addView(lineChart)

        xLabelView = XLabelView(context)
        xLabelView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(xLabelView)

        if (isInEditMode) {
            showPreviewData()
        }
    }

    private fun showPreviewData() {
        setData(
            listOf(
                LinePoint(0f, 1f),
                LinePoint(1f, 5f),
                LinePoint(2f, -3f),
                LinePoint(3f, 4f),
                LinePoint(4f, -1f)
            )
        )
    }

    fun setListeners(
        onPointSelected: (LinePoint) -> Unit,
        formatYLabel: (Float) -> String,
        xLabelCount: () -> Int,
        formatXLabel: (Float) -> String
    ) {
        lineChart.onPointSelected = onPointSelected
        lineChart.formatYLabel = formatYLabel
        // Unlike the bar chart, the label count comes from the caller and is not tied to the data,
        // so it can differ from the number of points given to setData.
        xLabelView.xLabelCount = xLabelCount
        xLabelView.formatXLabel = formatXLabel
    }

    fun setData(data: List<LinePoint>) {
        lineChart.setData(data)
        // Labels are built from each point's x, in list order.
        xLabelView.setLabels(data.map { it.x })
    }
}
