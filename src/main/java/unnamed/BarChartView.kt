/*
 * Draws one income and one outcome bar for each sample, above or below a shared zero line, scaled
 * between the largest positive value and the most negative one. Setting data or selectedIndex
 * schedules a redraw. onDraw works out the scale, draws the axes and labels, then draws the bars
 * and rebuilds hitAreas. onTouchEvent reads hitAreas on ACTION_DOWN, so taps are only matched to
 * bars after a draw has happened. The selected pair uses the more opaque paints.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import kotlin.math.abs

class BarChartView @JvmOverloads constructor(
    context: Context
) : View(context) {

    var data: List<PositionSample> = emptyList()
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Values outside data.indices are ignored, and so is every value while data is empty, so
     * assign data before selecting.
     */
    var selectedIndex: Int = 0
        set(value) {
            if (value in data.indices) {
                field = value
                postInvalidate()
            }
        }

    var onBarClickListener: ((Int) -> Unit)? = null
    var formatYLabel: (Float) -> String = { it.toString() }
    /**
     * The default returns an empty string, so the maximum and minimum labels show nothing until a
     * formatter is supplied.
     */
    var formatMaxLabel: (Float, Context) -> String = { _, _ -> "" }
    var formatMinLabel: (Float, Context) -> String = { _, _ -> "" }

    private val cornerRadius = 8.dpToPx(resources)
    private val labelMargin = 8.dpToPx(resources)
    private val chartPadding = 24.dpToPx(resources)
    private val barWidth = 8.dpToPx(resources)
    private val barGap = 32.dpToPx(resources)
    /**
     * Path.addRoundRect takes x/y radius pairs for top-left, top-right, bottom-right and
     * bottom-left, so only the top corners are rounded here; positive bars use this array and
     * negative bars use bottomCornerRadii.
     */
    private val topCornerRadii = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        0f, 0f,
        0f, 0f
    )
    private val bottomCornerRadii = floatArrayOf(
        0f, 0f,
        0f, 0f,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    /**
     * Holds one horizontal pixel span per sample, cleared and refilled on every draw, which
     * onTouchEvent matches against.
     */
    private val hitAreas = mutableListOf<BarHitArea>()

    private val path: Path = Path()
    private val axisPaint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.axisColor)
    }
    private val labelPaint: TextPaint = TextPaint().apply {
        color = context.getColorFromAttr(android.R.attr.textColorSecondary)
        textSize = resources.getDimension(R.dimen.label_text_size)
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.surtitres)
        }
    }
    private val incomeBarPaint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.incomeColor)
        // 102 of 255 is about 40% opacity and the selected paint's 178 is about 70%. The alpha is
        // set after the colour because setting a colour also replaces the alpha.
        alpha = 102
    }
    private val incomeSelectedPaint: Paint = Paint().apply {
        color = incomeBarPaint.color
        alpha = 178
    }
    private val outcomeBarPaint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.outcomeColor)
        alpha = 102
    }
    private val outcomeSelectedPaint: Paint = Paint().apply {
        color = outcomeBarPaint.color
        alpha = 178
    }
    private val gridPaint: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.axisColor)
        strokeWidth = 2f
        pathEffect = DashPathEffect(floatArrayOf(18f, 11f), 0f)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {

        if (data.isEmpty()) {
            return
        }

        // Calculating max/min value in order to be able to calculate a zero and a ratio between
        // positive bars (above the zero) and negative ones (below the zero)
        val yMaximum = data.map { it.getPosition().max }.maxValue().coerceAtLeast(1f)
        val yNegativeMaximum = abs(data.map { it.getPosition().minClamped }.minValue())

        // Getting height, width and bar width
        val layoutHeight = measuredHeight.toFloat()
        val layoutWidth = measuredWidth.toFloat()
        // Each sample gets an equal slot, and its pair of bars is centred on barWidth * (2i + 1) /
        // 2.
        val barWidth = layoutWidth / data.size

        // Calculating Y for the zero line
        val zeroY = yMaximum / (yMaximum + yNegativeMaximum) *
                (layoutHeight - 2 * chartPadding) + chartPadding

        // drawing chart lines and labels
        canvas.drawLine(0f, (zeroY - chartPadding) / 2 + chartPadding, layoutWidth, (zeroY - chartPadding) / 2 + chartPadding, gridPaint)
        // Example: with a height of 400 and chartPadding of 24, the plot spans 352. With yMaximum
        // 100 and yNegativeMaximum 60, zeroY = 100/160*352+24 = 244, and the dashed line drawn
        // before this sits halfway up at (244-24)/2+24 = 134.
        canvas.drawLine(0f, zeroY, layoutWidth, zeroY, axisPaint) // zero base line
        canvas.drawLine(0f, chartPadding, layoutWidth, chartPadding, axisPaint) // maximum
        // The text baseline sits chartPadding/8 above the zero line, so the label rests just on
        // top of it.
        canvas.drawText(formatYLabel(0F), labelMargin, zeroY - (chartPadding / 4) / 2, labelPaint)
        canvas.drawText(
            formatMaxLabel(yMaximum, context),
            labelMargin, chartPadding - (chartPadding / 4), labelPaint
        )
        // The bottom line and the minimum label are drawn only when some value is below zero. The
        // most negative value maps exactly to layoutHeight - chartPadding.
        if (yNegativeMaximum != 0f) {
            canvas.drawLine(0f, layoutHeight - chartPadding, layoutWidth, layoutHeight - chartPadding,
                axisPaint) // negative maximum
            canvas.drawText(
                formatMinLabel(yNegativeMaximum, context),
                labelMargin, layoutHeight - (chartPadding / 4), labelPaint
            )
        }

        // creating the hit areas for touch events
        hitAreas.clear()

        // drawing the bar charts
        data.forEachIndexed { i, positionSample ->
            val inOutData = positionSample.y

            // income bar chart
            val incomePaint = if (i == selectedIndex) incomeSelectedPaint else incomeBarPaint
            // Each drawn bar is barGap wide, and the pair is separated by the field barWidth
            // around the slot centre. Example at a density of 1 with slot 100 and i = 0: the
            // centre is 50, income spans 14..46, outcome spans 54..86, and the hit area is 14..86.
            val incomeLeft = barWidth * (i * 2 + 1) / 2 - (barGap + this@BarChartView.barWidth / 2)
            val incomeRight = barWidth * (i * 2 + 1) / 2 - this@BarChartView.barWidth / 2
            // A negative bar runs from zeroY down to its mapped Y, with its bottom corners
            // rounded.
            if (inOutData.income < 0) { // negative case
                drawRoundRect(
                    canvas, incomeLeft, zeroY, incomeRight,
                    negativeValueToY(inOutData.income, yMaximum, yNegativeMaximum), bottomCornerRadii, incomePaint)
            } else { // positive case
                drawRoundRect(
                    canvas, incomeLeft,
                    positiveValueToY(inOutData.income, yMaximum, yNegativeMaximum),
                    incomeRight, zeroY, topCornerRadii, incomePaint)
            }

            // Outcome bar chart
            val outcomePaint = if (i == selectedIndex) outcomeSelectedPaint else outcomeBarPaint
            val outcomeLeft = barWidth * (i * 2 + 1) / 2 + this@BarChartView.barWidth / 2
            val outcomeRight = barWidth * (i * 2 + 1) / 2 + (barGap + this@BarChartView.barWidth / 2)
            // The hit area covers both bars and the gap between them, not the whole slot, and it
            // is truncated to Int pixels.
            hitAreas.add(BarHitArea(incomeLeft.toInt(), outcomeRight.toInt()))
            if (inOutData.outcome < 0) { // negative case
                drawRoundRect(
                    canvas, outcomeLeft,
                    zeroY, outcomeRight,
                    negativeValueToY(inOutData.outcome, yMaximum, yNegativeMaximum),
                    bottomCornerRadii, outcomePaint
                )
            } else { // positive case
                drawRoundRect(
                    canvas, outcomeLeft,
                    positiveValueToY(inOutData.outcome, yMaximum, yNegativeMaximum),
                    outcomeRight, zeroY, topCornerRadii, outcomePaint
                )
            }
        }
    }

    private fun drawRoundRect(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radii: FloatArray,
        paint: Paint
    ) {
        // path is one object reused for every bar, so it must be reset, or each drawPath would
        // paint all earlier rectangles again.
        path.reset()
        path.addRoundRect(left, top, right, bottom, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    /**
     * The formula is the same as positiveValueToY, because -yValue + yMaximum equals yMaximum -
     * yValue. Continuing the example, a value of -60 maps to 160/160*352+24 = 376, which is the
     * bottom line.
     */
    private fun negativeValueToY(yValue: Float, yMaximum: Float, yNegativeMaximum: Float): Float {
        val layoutHeight = height.toFloat()
        return (-1 * yValue + yMaximum) / (yMaximum + yNegativeMaximum) * (layoutHeight - 2 * chartPadding) + chartPadding
    }

    /**
     * A value equal to yMaximum maps to chartPadding, and 0 maps to zeroY. This uses height, while
     * onDraw uses measuredHeight.
     */
    private fun positiveValueToY(yValue: Float, yMaximum: Float, yNegativeMaximum: Float): Float {
        val layoutHeight = height.toFloat()
        return (yMaximum - yValue) / (yMaximum + yNegativeMaximum) * (layoutHeight - 2 * chartPadding) + chartPadding
    }

    /**
     * Both alphas are set again after the colour because setting the colour overwrites them.
     * Nothing is invalidated here, so the change appears on the next draw.
     */
    fun setIncomeColor(color: Int) {
        incomeBarPaint.color = color
        incomeBarPaint.alpha = 102
        incomeSelectedPaint.color = color
        incomeSelectedPaint.alpha = 178
    }

    fun setOutcomeColor(color: Int) {
        outcomeBarPaint.color = color
        outcomeBarPaint.alpha = 102
        outcomeSelectedPaint.color = color
        outcomeSelectedPaint.alpha = 178
    }

    /**
     * With no listener, the default View handling applies. With a listener, every event is
     * consumed, but only ACTION_DOWN is matched, against the first three hit areas in order with
     * inclusive bounds. A tap outside them is consumed without any selection.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = onBarClickListener
        if (listener == null) {
            return super.onTouchEvent(event)
        }

        val x = event.x.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (hitAreas.size > 0 && x >= hitAreas[0].start && x <= hitAreas[0].end) {
                    dispatchBarClick(this, 0)
                    return true
                }
                if (hitAreas.size > 1 && x >= hitAreas[1].start && x <= hitAreas[1].end) {
                    dispatchBarClick(this, 1)
                    return true
                }
                if (hitAreas.size > 2 && x >= hitAreas[2].start && x <= hitAreas[2].end) {
                    dispatchBarClick(this, 2)
                }
            }
        }
        return true
    }

    companion object {
        /**
         * selectedIndex is set before the listener runs, so the listener already sees the new
         * selection; an index outside data is ignored by that setter.
         */
        private fun dispatchBarClick(barChart: BarChartView, index: Int) {
            val listener = barChart.onBarClickListener
            if (listener != null) {
                barChart.selectedIndex = index
                listener(index)
                barChart.postInvalidate()
            }
        }
    }
}
