/*
 * Places a view at a node's position and provides small negation and alignment helpers.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.i
import kotlin.math.roundToInt

fun layoutView(view: View, node: i) {
    layoutViewAt(view, node)
}

fun negateToFloat(value: Int): Float = negateIntToFloat(value)

fun negate(value: Float): Float = negateFloat(value)

fun resolveDirection(type: Int): Int = resolveAlignment(type)

/**
 * Rounds the offset from centerInParent to whole pixels and sizes the view from its measured width
 * and height, so the view must be measured first.
 */
private fun layoutViewAt(view: View, node: i) {
    val offset = centerInParent(node.p())
    val left = offset.x.roundToInt()
    val top = offset.y.roundToInt()
    view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top)
}

/**
 * Zero selects ActionCode.first; any other value selects ActionCode.second.
 */
private fun resolveAlignment(type: Int): Int = if (type == 0) ActionCode.first else ActionCode.second

private fun negateIntToFloat(i: Int): Float = i.toFloat() * -1

private fun negateFloat(f: Float): Float = f * -1
