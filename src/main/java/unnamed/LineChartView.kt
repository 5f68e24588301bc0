/*
 * Plots a list of LinePoint values as a line chart, shading the area under the line up to a
 * selected point. setData stores the data, clears the selection and the cached screen positions,
 * and asks for a redraw. onDraw scales the data into view pixels, caches them in screenPoints,
 * then draws the fill, the grid lines with their labels, the line and a dot on the selected point.
 * onTouchEvent relies on the screenPoints cached by the last draw to select the point nearest the
 * touch and report its data value. onMeasure rebuilds the fill gradient whenever the view height
 * is known.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import kotlin.math.abs

/**
 * Draws a line chart of LinePoint values with a filled area under the line up to the selected
 * point, plus grid lines at zero, bottom and top.
 */
class LineChartView(context: Context) : View(context) {
    private val horizontalPadding = 8.dpToPx(resources)
    private val verticalPadding = 24.dpToPx(resources)

    private val path = Path()
    /**
     * The color int 0 is fully transparent, so the fill fades from the primary color to nothing.
     */
    private val gradientColors = intArrayOf(context.getColorFromAttr(R.attr.colorPrimary), 0)
    private val fillPaint = Paint().apply {
        // This alpha of 50 out of 255 is applied on top of the gradient shader that onMeasure
        // sets.
        alpha = 50
    }
    private val gridPaint = Paint().apply { color = context.getColorFromAttr(R.attr._595D74) }
    private val linePaint = Paint().apply {
        color = context.getColorFromAttr(R.attr.colorPrimary)
        strokeWidth = 2.dpToPx(resources)
    }
    private val labelPaint = TextPaint().apply {
        color = context.getColorFromAttr(android.R.attr.textColorSecondary)
        textSize = resources.getDimension(R.dimen._12dp)
        if (!isInEditMode) {
            typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
        }
    }

    private var points = emptyList<LinePoint>()
    /**
     * Holds a point in screen coordinates, not data coordinates, so it is matched against
     * screenPoints by equality.
     */
    private var selectedPoint: LinePoint? = null
    /**
     * Stays empty until a draw with at least two points, and touches do nothing while it is empty.
     */
    private var screenPoints = emptyList<LinePoint>()
    var onPointSelected: ((LinePoint) -> Unit)? = null
    var formatYLabel: (Float) -> String = {it.toString()}

    fun setData(data: List<LinePoint>) {
        selectedPoint = null
        points = data
        screenPoints = emptyList()
        postInvalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (screenPoints.isNotEmpty()) {
            val nearestPoint = screenPoints.nearestPoint(event.x)
            selectedPoint = nearestPoint
            // The index of the screen point is used to find the data point, so screenPoints must
            // be in the same order and of the same length as points.
            onPointSelected?.invoke(points[screenPoints.indexOf(nearestPoint)])
            postInvalidate()
        }
        // Returning true keeps the move events of the same gesture coming here, so dragging moves
        // the selection.
        return true
    }

    /**
     * Returns the first point whose x is closest to the touch. For xs 10, 50 and 90 and a touch at
     * 60, the distances are 50, 10 and 30, so the point at 50 is chosen.
     */
    private fun List<LinePoint>.nearestPoint(x: Float): LinePoint {
        return map { it.x }.minByOrNull {
            abs(x - it)
        }?.let { nearestX -> firstOrNull { it.x == nearestX } } ?: last()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // With fewer than two points nothing is drawn and screenPoints keeps its old value.
        if (points.size < 2) return

        // Each axis spans at least one unit; the y axis always includes zero
        val minX = points.map { it.x }.minValue()
        // If every x is 4, maxX becomes 5, which keeps the division for xRatio away from zero.
        val maxX = points.map { it.x }.maxValue().coerceAtLeast(minX + 1)
        val bottom = points.map { it.y }.minValue().coerceAtMost(0f)
        // For ys 2 and 5, bottom is 0 and top is 5. For ys -3 and -1, bottom is -3 and top is 0.
        val top = points.map { it.y }.maxValue().coerceAtLeast((1 + bottom).coerceAtLeast(0f))

        val graphHeight = top - bottom

        val xRatio = (measuredWidth - 2 * horizontalPadding) / (maxX - minX)
        val yRatio = (measuredHeight - 2 * verticalPadding) / graphHeight

        // The y axis is flipped because screen y grows downward. With height 200, padding 20,
        // bottom 0 and top 10, yRatio is 16, so y = 10 maps to 200 - 160 - 20 = 20.
        screenPoints = points.map { (x, y) ->
            LinePoint(
                horizontalPadding + (x - minX) * xRatio,
                measuredHeight - (y - bottom) * yRatio - verticalPadding
            )
        }

        // With no selection, the fill reaches the last point.
        val selectedPoint = selectedPoint ?: screenPoints.last()
        val localY = measuredHeight - verticalPadding

        // Fill the area under the line up to the selected point
        path.reset()
        (0..screenPoints.indexOf(selectedPoint)).forEach { index ->
            if (index == 0) path.moveTo(screenPoints[index].x, localY)
            // The path starts on the baseline below the first point, follows the line up to the
            // selected point, then drops back to the baseline.
            path.lineTo(screenPoints[index].x, screenPoints[index].y)
        }
        path.lineTo(selectedPoint.x, localY)
        path.lineTo(screenPoints.first().x, localY)
        path.close()
        canvas.drawPath(path, fillPaint)

        // This is the screen y of value 0. With bottom -3, yRatio 10, height 200 and padding 20,
        // it is 200 - 30 - 20 = 150.
        val zeroY = measuredHeight + bottom.coerceAtMost(0f) * yRatio - verticalPadding
        val topY = measuredHeight - graphHeight * yRatio - verticalPadding

        canvas.drawLine(0f, zeroY, measuredWidth.toFloat(), zeroY, gridPaint)
        // When bottom is 0 the baseline sits on the zero line, so it is not drawn twice.
        if (bottom < 0f) {
            canvas.drawLine(0f, localY, measuredWidth.toFloat(), localY, gridPaint)
        }
        if (top > 0f) {
            canvas.drawLine(0f, topY, measuredWidth.toFloat(), topY, gridPaint)
        }

        canvas.drawText(formatYLabel(0f), horizontalPadding, zeroY - horizontalPadding/2, labelPaint)
        if (bottom < 0f) {
            canvas.drawText(formatYLabel(bottom), horizontalPadding, localY + verticalPadding/2, labelPaint)
        }
        if (top > 0f) {
            canvas.drawText(formatYLabel(top), horizontalPadding, topY - verticalPadding/4, labelPaint)
        }

        var currentPoint = screenPoints[0]
        // This walks indices 1 to size - 1 and draws a segment from each previous point to the
        // next.
        points.indices.toList().takeLast(points.size - 1).forEach { index ->
            val nextPoint = screenPoints[index]

            canvas.drawLine(currentPoint.x, currentPoint.y, nextPoint.x, nextPoint.y, linePaint)
            currentPoint = nextPoint
        }
        // The default fill style of the paint makes this a solid dot, with its radius taken from
        // horizontalPadding.
        canvas.drawCircle(selectedPoint.x, selectedPoint.y, horizontalPadding, linePaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The gradient runs down the full measured height, so it has to be rebuilt whenever the
        // height changes.
        fillPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            measuredHeight.toFloat(),
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }
}
