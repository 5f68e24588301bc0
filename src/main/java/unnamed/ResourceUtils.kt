/*
 * Float list ends that fall back to zero when the list is empty, and dp-to-pixel conversion by
 * screen density.
 */
package unnamed

import android.content.res.Resources

fun Iterable<Float>.firstFloatOrZero(): Float = firstOrNull() ?: 0f

fun Iterable<Float>.lastFloatOrZero(): Float = lastOrNull() ?: 0f

fun Int.dpToPx(resources: Resources): Float = this * resources.displayMetrics.density
