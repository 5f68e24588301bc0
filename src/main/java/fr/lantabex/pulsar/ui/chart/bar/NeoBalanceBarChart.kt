/*
 * Stacks a BarChartView, which takes the remaining height, above an XLabelView, and forwards data,
 * label formatters, colors and bar clicks to these two children. setData gives both children the
 * same samples, so the bars and labels come from one list. selectBar marks one bar as selected and
 * recolors the labels to match. In the layout editor the chart fills itself with three sample
 * positions.
 */
package fr.lantabex.pulsar.ui.chart.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEachIndexed
import unnamed.BarChartView
import unnamed.ColorRes
import unnamed.PositionSample
import unnamed.XLabelView
import unnamed.getColorFromAttr

internal class NeoBalanceBarChart(
    context: Context,
    attributes: AttributeSet?
) : LinearLayout(context, attributes) {

    private val barChart: BarChartView
    private val xLabelView: XLabelView

    init {
        orientation = VERTICAL

        barChart = BarChartView(context)
        // A height of 0 with weight 1 lets the bars take whatever height the labels leave.
        barChart.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F)
        addView(barChart)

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
                PositionSample(0, -300, -200),
                PositionSample(1, 200, 300),
                PositionSample(2, 400, 250)
            )
        )
    }

    fun setOnBarClickListener(listener: (Int) -> Unit) {
        barChart.onBarClickListener = listener
    }

    fun selectBar(index: Int) {
        barChart.selectedIndex = index
        // Labels are matched to bars by child index. The label at the selected index gets the
        // primary text color and every other label gets the secondary color. Each child must be a
        // TextView or the cast throws ClassCastException.
        xLabelView.forEachIndexed { i, view ->
            view as TextView
            view.setTextColor(
                context.getColorFromAttr(
                    if (i != index) ColorRes.pulsar_secondary
                    else android.R.attr.textColorPrimary
                )
            )
        }
    }

    fun setLabelFormatters(
        formatYLabel: (Float) -> String,
        formatXLabel: (Float) -> String,
        formatMaxLabel: (Float, Context) -> String,
        formatMinLabel: (Float, Context) -> String
    ) {
        barChart.formatYLabel = formatYLabel
        xLabelView.formatXLabel = formatXLabel
        barChart.formatMaxLabel = formatMaxLabel
        barChart.formatMinLabel = formatMinLabel
    }

    fun setData(data: List<PositionSample>) {
        // The lambda captures this list, so the label count reports its size, which is 3 for the
        // preview data.
        xLabelView.xLabelCount = { data.size }
        barChart.data = data
        xLabelView.setLabels(data.map { it.x })
    }

    fun setIncomeColor(incomeColor: Int) = barChart.setIncomeColor(incomeColor)

    fun setOutcomeColor(outcomeColor: Int) = barChart.setOutcomeColor(outcomeColor)
}
