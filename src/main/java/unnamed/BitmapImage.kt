/*
 * Adapts an Android Bitmap to Sized, reporting its pixel size and converting its config to an Int.
 */
package unnamed

import android.graphics.Bitmap

class BitmapImage(
    _bitmap: Bitmap,
) : Sized {

    val bitmap: Bitmap = _bitmap

    override val width: Int
        get() = bitmap.width
    override val height: Int
        get() = bitmap.height

    override fun count(): Int {
        return toImageConfig(bitmap.getConfig())
    }

    override fun reset() {
        bitmap.prepareToDraw();
    }
}
