package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Bitmap helpers: scaling a picked document and wrapping a bitmap as a Compose [ImageBitmap].
 */
class BitmapUtils {

    /** A scaled copy of [bitmap]; [filter] smooths it (bilinear filtering). */
    fun resize(bitmap: Bitmap, width: Int, height: Int, filter: Boolean): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, filter)

    companion object {
        fun fromBitmap(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
    }
}
