/*
 * Draws a horizontal bar whose filled part grows from the left edge to show an ongoing value
 * against a threshold, tinted by how far that value has got. setThreshold and setOnGoing store the
 * values and choose the fill color through updateColor, and setOnGoing then animates the progress
 * field from 0 up to the stored value, redrawing on each frame. onDraw paints the rounded
 * background over the bounds set in onMeasure, works out the fill's right edge from progress and
 * threshold, and builds the fill outline with buildPath. The rectangle and corners objects are
 * reused and changed on every draw.
 */
package fr.lantabex.pulsar.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import kotlin.math.max
import unnamed.ColorResIds
import unnamed.ContextColors
import unnamed.StyleableIds
import unnamed.dpToPx

class ThresholdProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.BUTT
    }

    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
    }

    private val animator = ValueAnimator()
    private var cornerRadius = context.dpToPx(4).toFloat()

    private val bounds = RectF(0f, 0f, 0f, 0f)
    private val progressBounds = RectF(0f, 0f, 0f, 0f)

    @ColorInt
    private var lowColor = ContextColors.getColor(context, ColorResIds.progressLowColor)
    @ColorInt
    private var midColor = ContextColors.getColor(context, ColorResIds.progressMidColor)
    @ColorInt
    private var highColor = ContextColors.getColor(context, ColorResIds.progressHighColor)
    @ColorInt
    private var emptyColor = ContextColors.getColor(context, ColorResIds.progressEmptyColor)

    /**
     * Color bands as fractions of the threshold: below lowThreshold uses lowColor, below
     * highThreshold uses midColor, anything else uses highColor; minFraction sets the fill width
     * while progress is zero.
     */
    private var lowThreshold = 0.5f
    private var highThreshold = 0.75f
    private var minFraction = 0.025f

    /**
     * threshold is the full-scale value, ongoingValue the clamped target, and progress the
     * animated value that onDraw actually draws.
     */
    private var threshold = 100.0
    private var ongoingValue = 100
    private var progress = 0

    /**
     * left and top stay 0, so the fill always starts at the view's top-left corner; onDraw moves
     * only right and bottom.
     */
    private val rectangle = RectangleWithRadius(radiusX = cornerRadius, radiusY = cornerRadius)
    private val corners = RoundedCorners()

    init {
        val attrsArray = context.obtainStyledAttributes(
            attrs, StyleableIds.ThresholdProgress, defStyleAttr, 0
        )

        lowColor = attrsArray.getColor(StyleableIds.ThresholdProgress_lowColor, lowColor)
        midColor = attrsArray.getColor(StyleableIds.ThresholdProgress_midColor, midColor)
        highColor = attrsArray.getColor(StyleableIds.ThresholdProgress_highColor, highColor)
        emptyColor = attrsArray.getColor(StyleableIds.ThresholdProgress_emptyColor, emptyColor)

        lowThreshold = attrsArray.getFloat(StyleableIds.ThresholdProgress_lowThreshold, lowThreshold)
        highThreshold = attrsArray.getFloat(StyleableIds.ThresholdProgress_highThreshold, highThreshold)
        // The attribute can raise minFraction but never lower it below the 0.025 default.
        minFraction = max(attrsArray.getFloat(StyleableIds.ThresholdProgress_minFraction, minFraction), minFraction)

        backgroundPaint.color = attrsArray.getColor(
            StyleableIds.ThresholdProgress_backgroundColor,
            ContextColors.getColor(context, ColorResIds.progressBackgroundColor)
        )
        attrsArray.recycle()

        animator.apply {
            duration = context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Int
                invalidate()
            }
        }

        // In the layout editor this shows 66 out of 100, a fraction of 0.66, so the preview uses
        // midColor with the default thresholds.
        if (isInEditMode) {
            setThreshold(100.0)
            setOnGoing(66.6)
        }
    }

    /**
     * Traces the outline from the right edge across the top, down the left, along the bottom and
     * back up, drawing each corner as a quadratic curve when its flag is set or as two straight
     * segments otherwise. Radii are clamped to between 0 and half the size, so the straight edges
     * hdlEw and hdlEh are never negative. For example, w=10, h=8 and radius 12 give radX 5, radY
     * 4, and both straight edges 0.
     */
    private fun buildPath(rectangle: RectangleWithRadius, corners: RoundedCorners) = Path().apply {
        var radX = rectangle.radiusX
        var radY = rectangle.radiusY

        if (radX < 0f) radX = 0f
        if (radY < 0f) radY = 0f

        val w = rectangle.right - rectangle.left
        val h = rectangle.bottom - rectangle.top

        val maxRadX = w / 2
        val maxRadY = h / 2

        if (radX > maxRadX) radX = maxRadX
        if (radY > maxRadY) radY = maxRadY

        val hdlEw = w - 2 * radX
        val hdlEh = h - 2 * radY

        moveTo(rectangle.right, rectangle.top + radY)

        if (corners.isTopRight) rQuadTo(0f, -radY, -radX, -radY) else {
            rLineTo(0f, -radY)
            rLineTo(-radX, 0f)
        }

        rLineTo(-hdlEw, 0f)

        if (corners.isTopLeft) rQuadTo(-radX, 0f, -radX, radY) else {
            rLineTo(-radX, 0f)
            rLineTo(0f, radY)
        }

        rLineTo(0f, hdlEh)

        if (corners.isBottomLeft) rQuadTo(0f, radY, radX, radY) else {
            rLineTo(0f, radY)
            rLineTo(radX, 0f)
        }

        rLineTo(hdlEw, 0f)

        if (corners.isBottomRight) rQuadTo(radX, 0f, radX, -radY) else {
            rLineTo(radX, 0f)
            rLineTo(0f, -radY)
        }

        rLineTo(0f, -hdlEh)
        close()
    }

    private fun updateColor() {
        // A zero threshold takes emptyColor and avoids dividing by zero. Otherwise, ongoingValue
        // 60 over threshold 100 gives 0.6, which picks midColor with the defaults.
        progressPaint.color = if (threshold == 0.0) emptyColor else {
            val fraction = ongoingValue.toFloat() / threshold.toFloat()
            when {
                fraction < lowThreshold -> lowColor
                fraction < highThreshold -> midColor
                else -> highColor
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint)

        // Both right corners are reset to rounded on every draw, because the zero-progress branch
        // turns them off.
        corners.isTopRight = true
        corners.isBottomRight = true

        when {
            // With no threshold the fill is a fixed 5% of the width.
            threshold == 0.0 -> progressBounds.right = bounds.right * 0.05f
            progress == 0 -> {
                // The threshold times minFraction is truncated before scaling. Width 400,
                // threshold 100 and minFraction 0.025 give 2.5, truncated to 2, so 400*2/100 is
                // 8px with square right corners.
                progressBounds.right = Math.rint(bounds.right * (threshold * minFraction).toInt() / threshold).toFloat()
                corners.isTopRight = false
                corners.isBottomRight = false
            }
            else -> {
                // The fill is proportional to progress but never narrower than a truncated 3.5%
                // step: width 400 and threshold 100 give a floor of 400*3/100 = 12px, and progress
                // 50 gives 200px.
                progressBounds.right =
                    Math.rint(bounds.right * progress / threshold).toFloat().coerceAtLeast(
                        Math.rint(bounds.right * (threshold * .035f).toInt() / threshold).toFloat()
                    )
            }
        }

        rectangle.right = progressBounds.right
        rectangle.bottom = progressBounds.bottom

        val progressPath = buildPath(rectangle, corners)

        canvas.drawPath(progressPath, progressPaint)

    }

    /**
     * Uses the spec sizes as given, whatever the measure mode, and copies the height into the fill
     * bounds.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        bounds.right = width.toFloat()
        bounds.bottom = height.toFloat()
        progressBounds.bottom = height.toFloat()

        setMeasuredDimension(width, height)
    }

    /**
     * @param[value] the new value.
     */
    fun setOnGoing(value: Double) {
        // Clamps against the current threshold and truncates, so 66.6 becomes 66; call
        // setThreshold first. Each call restarts the animation from 0.
        ongoingValue = value.coerceIn((0f).toDouble(), threshold).toInt()
        updateColor()

        animator.setIntValues(0, ongoingValue)
        animator.start()
    }

    /**
     * Redraws without restarting the animation; an ongoingValue above the new threshold is kept as
     * it is.
     */
    fun setThreshold(value: Double) {
        threshold = value
        updateColor()
        invalidate()
    }

    companion object

    class RectangleWithRadius(
        val left: Float = 0.toFloat(),
        val top: Float = 0.toFloat(),
        var right: Float = 0.toFloat(),
        var bottom: Float = 0.toFloat(),
        val radiusX: Float,
        val radiusY: Float
    )

    class RoundedCorners(
        val isTopLeft: Boolean = true,
        var isTopRight: Boolean = true,
        var isBottomRight: Boolean = true,
        val isBottomLeft: Boolean = true
    )
}
