/*
 * Converts sizes to whole pixels, either from a dimension resource or from dp using the display
 * density.
 */
package unnamed

import android.content.Context

fun Context.dimenResToPixelSize(resource: Int): Int =
    resources.getDimensionPixelSize(resource)

fun Context.dpToPx(value: Int): Int {
    val scale = resources.displayMetrics.density
    // The conversion truncates toward zero, so 3 dp at density 2.75 gives 8.25 and returns 8.
    return (value * scale).toInt()
}
