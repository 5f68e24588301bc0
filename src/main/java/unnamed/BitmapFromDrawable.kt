package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable drawn into a bitmap of its intrinsic size; null when the resource holds no drawable.
 */
fun getBitmapFromDrawable(context: Context, @DrawableRes resId: Int): Bitmap? =
    ContextCompat.getDrawable(context, resId)?.toBitmap()
