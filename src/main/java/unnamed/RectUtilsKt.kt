/*
 * Converts an Android Rect into a Rect2 with the same four edges.
 */
package unnamed

import android.graphics.Rect

fun Rect.toBox() = Rect2(left, top, right, bottom)
