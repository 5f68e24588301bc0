/*
 * Draws a donut chart centered in the view. Each slice is a ring segment whose sweep is its share
 * of 360 degrees, with an optional tinted icon on the ring's midline, and a translucent black band
 * is drawn over the inner edge. setData normalises the weights to percentages and requests a
 * redraw. onDraw recomputes every radius from the smaller view side on each pass and reuses the
 * path and rect fields. A single slice is drawn as a full ring instead of a segment.
 */
package fr.lantabex.pulsar.ui.chart.pie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.PieData
import unnamed.PieSlice
import unnamed.DrawableResolver
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

internal class PieChart(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {

    /**
     * Once set through setData, the slice weights sum to 100. In edit mode it starts with four
     * preview slices, weighted 10, 20, 30 and 40.
     */
    private var pieData: PieData = createDefaultData()

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val shadowPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.BLACK
        alpha = 60
    }

    /**
     * These rects and paths are reused on every draw, and each is reset or set before use.
     */
    private val outerRect = RectF()
    private val middleRect = RectF()
    private val innerRect = RectF()
    private val iconRect = RectF()
    private val slicePath = Path()
    private val ringPath = Path()
    private val gapPath = Path()
    private val iconPath = Path()
    private val clipPath = Path()


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun drawRing(
        canvas: Canvas,
        paint: Paint,
        path: Path,
        radius: Float,
        innerPath: Path,
        innerRadius: Float
    ) {
        path.apply {
            reset()
            addCircle(0F, 0F, radius, Path.Direction.CW)
        }
        innerPath.apply {
            reset()
            addCircle(0F, 0F, innerRadius, Path.Direction.CW)
        }
        // Subtracting the inner circle leaves only the annulus in path. This is why slicePath,
        // when passed here, also serves as the icon's clip shape for a single slice.
        path.op(innerPath, Path.Op.DIFFERENCE)
        canvas.drawPath(path, paint)
    }

    private fun drawIcon(
        canvas: Canvas,
        icon: Int?,
        iconColor: Int?,
        iconSize: Float,
        angle: Float,
        radius: Float
    ) {
        if (icon != null) {
            // Converts polar to Cartesian around the translated origin. At angle 90 and radius 160
            // the icon centre is (0, 160), straight below the middle, because y grows downward.
            val iRadians = toRadians(angle).toDouble()
            val iX = cos(iRadians).toFloat() * radius
            val iY = sin(iRadians).toFloat() * radius

            iconPath.reset()
            iconRect.set(
                iX - iconSize / 2,
                iY - iconSize / 2,
                iX + iconSize / 2,
                iY + iconSize / 2
            )
            iconPath.addRect(
                iconRect,
                Path.Direction.CW
            )

            // The icon is only drawn when it lies entirely inside the slice
            clipPath.reset()
            // First keeps the overlap of the slice and the icon square, then removes that overlap
            // from the square, so whatever remains is the part sticking out of the slice.
            clipPath.op(slicePath, iconPath, Path.Op.INTERSECT)
            clipPath.op(iconPath, Path.Op.REVERSE_DIFFERENCE)

            if (clipPath.isEmpty) {
                // If the resolver returns null, nothing is drawn. Otherwise the bounds are the
                // icon square rounded outward to whole pixels.
                DrawableResolver.resolveDrawable(context, icon)?.let { drawable ->
                    drawable.bounds = Rect().also(iconRect::roundOut)

                    iconColor?.let { color ->
                        DrawableResolver.tint(drawable, color)
                    }

                    drawable.draw(canvas)
                }
            }
        }
    }

    private fun createDefaultData(): PieData {
        return if (isInEditMode) {
            PieData(
                listOf(
                    PieSlice(10.0, Color.parseColor("#DAFFD1")),
                    PieSlice(20.0, Color.parseColor("#BAD7FF")),
                    PieSlice(30.0, Color.parseColor("#F9FFD1")),
                    PieSlice(40.0, Color.parseColor("#CDC4FF"))
                )
            )
        } else {
            PieData()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Moves the origin to the view centre, so all geometry below is expressed as radii around
        // (0, 0).
        canvas.translate(measuredWidth / 2F, measuredHeight / 2F)

        // Example for a 400x600 view: containerSize 400, radius 200, innerRadius 100, ringRadius
        // 120, ringSize 160 (halfway between 120 and 200) and iconSize 40.
        val containerSize = min(measuredHeight, measuredWidth).toFloat()
        val radius = containerSize / 2
        val innerRadius = containerSize / 4
        val ringRadius = innerRadius * 1.2F
        val ringSize = ringRadius + ((radius - ringRadius) / 2)
        val iconSize = ringSize / 4

        // -containerSize / 2 equals -radius, so this is the square bounding the outer circle that
        // arcTo follows.
        outerRect.set(
            -containerSize / 2,
            -containerSize / 2,
            radius,
            radius
        )

        middleRect.set(
            -ringRadius,
            -ringRadius,
            ringRadius,
            ringRadius
        )

        innerRect.set(
            -innerRadius,
            -innerRadius,
            innerRadius,
            innerRadius
        )

        // A lone slice is drawn as a full ring, with its icon at 90 degrees, the bottom of the
        // ring.
        if (pieData.slices.size == 1) {
            pieData.slices.first().let { slice ->
                fillPaint.color = slice.backgroundColor
                drawRing(
                    canvas,
                    fillPaint,
                    slicePath,
                    radius,
                    gapPath,
                    innerRadius
                )
                drawIcon(
                    canvas,
                    slice.icon,
                    slice.iconColor,
                    iconSize,
                    90F,
                    ringSize
                )
            }
        } else {
            // Slices start at -90 degrees, the top, and advance clockwise on screen. Weights 25
            // and 75 sweep 90 and 270 degrees, so the first slice ends at 0 and the second at 270.
            var iStartAngle = -90F
            pieData.slices.forEach { slice ->

                val iSweepAngle = ((slice.weight * 360) / 100).toFloat()

                val oldValue = iStartAngle
                iStartAngle += iSweepAngle

                val startRadians = toRadians(oldValue).toDouble()
                val endRadians = toRadians(iStartAngle).toDouble()

                fillPaint.color = slice.backgroundColor
                // The outline goes from the inner edge at the start angle out to the outer circle,
                // along the outer arc, back in at the end angle, then backwards along the inner
                // arc.
                slicePath.apply {
                    reset()
                    moveTo(cos(startRadians).toFloat() * innerRadius, sin(startRadians).toFloat() * innerRadius)
                    lineTo(cos(startRadians).toFloat() * radius, sin(startRadians).toFloat() * radius)
                    arcTo(outerRect, oldValue, iSweepAngle)
                    lineTo(cos(endRadians).toFloat() * innerRadius, sin(endRadians).toFloat()* innerRadius)
                    arcTo(innerRect, iStartAngle, -iSweepAngle)
                }

                canvas.drawPath(slicePath, fillPaint)

                // The icon sits at the slice's middle angle, on the ring midline.
                drawIcon(
                    canvas,
                    slice.icon,
                    slice.iconColor,
                    iconSize,
                    oldValue + iSweepAngle / 2,
                    ringSize
                )
            }
        }

        // The band is drawn after the slices, so the translucent band between innerRadius and
        // ringRadius darkens them. gapPath is reused as scratch for the inner circle.
        drawRing(
            canvas,
            shadowPaint,
            ringPath,
            ringRadius,
            gapPath,
            innerRadius
        )
    }

    fun setData(data: PieData) {
        // Each weight becomes its percentage of the total, so weights 1 and 3 sum to 4 and become
        // 25 and 75.
        val dataWeight = data.slices.fold(0.0) { c, s -> c + s.weight }
        val slices = data.slices.map { it.copy(weight = (100 * it.weight) / dataWeight) }
        pieData = data.copy(slices = slices)
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate()
    }

    /**
     * Converts degrees to radians for cos and sin, while arcTo keeps taking degrees.
     */
    private fun toRadians(angle: Float): Float = angle * 0.017453292F
}
