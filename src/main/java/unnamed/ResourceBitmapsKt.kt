/*
 * Loads a drawable resource and wraps its bitmap as a bitmap image.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

internal fun BitmapImage.Default.bitmapFromResource(res: Resources, id: Int): BitmapImage {
    val drawable = res.getDrawable(id, null)
    // The resource must be a bitmap drawable; any other drawable type makes this cast throw
    // ClassCastException.
    val bitmap = (drawable as BitmapDrawable).bitmap
    return BitmapUtils.fromBitmap(bitmap)
}
