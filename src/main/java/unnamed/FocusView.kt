package unnamed

import android.view.View
import kotlin.math.max

/**
 * A view to highlight: its place on screen (less the status bar and [topOffset]) and the shape
 * options its callers give, turned into a [RectangularFocus] by [padded] or [withMargin].
 */
class FocusView(
    val view: View,
    val focusHorizontalAlign: Alignment2 = Alignment2.CENTER,
    val focusVerticalAlign: VerticalAlignment = VerticalAlignment.CENTER,
    val statusBarHeight: Int = 0,
    val cornerRadius: Float = 0f,
    val radius: Float = cornerRadius,
    val vertical: Float = 0f,
    val minHeight: Int = 0,
    val alignment: Alignment = Alignment.CENTER,
    val position: FocusPosition = FocusPosition.RELATIVE,
    val topOffset: Float = 0f,
) {

    /** The point of the view that the focus is aligned on, in overlay coordinates. */
    data class FocusPoint(val centerX: Float, val centerY: Float)

    /** The view itself: its size is what the painters read. */
    val additionalContext: View get() = view

    val focus: FocusPoint get() = findCoordinates()

    val circularFocus: FocusPoint get() = findCoordinates()

    private fun top(): Float {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val offset = if (position == FocusPosition.RELATIVE) topOffset else 0f
        return location[1] - statusBarHeight - offset
    }

    private fun left(): Float {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0].toFloat()
    }

    fun findCoordinates(): FocusPoint {
        val x = when {
            alignment == Alignment.START || focusHorizontalAlign == Alignment2.LEFT -> 0f
            alignment == Alignment.END || focusHorizontalAlign == Alignment2.RIGHT -> view.width.toFloat()
            else -> view.width / 2f
        }
        val y = when (focusVerticalAlign) {
            VerticalAlignment.TOP -> 0f
            VerticalAlignment.BOTTOM -> view.height.toFloat()
            VerticalAlignment.CENTER -> view.height / 2f
        }
        return FocusPoint(left() + x, top() + y)
    }

    /** The view's rect widened by [horizontal] and [vertical] on each side, at least [minHeight] tall. */
    fun padded(horizontal: Float = 0f): RectangularFocus {
        val height = max(view.height + 2 * vertical, minHeight.toFloat())
        val y = top() + view.height / 2f - height / 2
        return RectangularFocus(left() - horizontal, y, view.width + 2 * horizontal, height, 0f, radius)
    }

    /** The view's rect with a halo of [margin] around it. */
    fun withMargin(margin: Float): RectangularFocus =
        RectangularFocus(left(), top(), view.width.toFloat(), view.height.toFloat(), margin, radius)
}

/** Horizontal point of the view that a focus is aligned on. */
enum class Alignment { START, CENTER, END }

/** RELATIVE: the focus is placed relative to the top offset its caller gives; ABSOLUTE: to the screen. */
enum class FocusPosition { ABSOLUTE, RELATIVE }

/** A top offset that may be missing, as the offset a [FocusView] takes (0 when missing). */
fun Int?.asOffset(): Float = this?.toFloat() ?: 0f
