/*
 * Decodes an image Uri into a Bitmap, using MediaStore.getBitmap below Android Q and ImageDecoder
 * from Q on. It then reads the EXIF orientation from a second stream and swaps in a rotated copy
 * for 90, 180 or 270 degrees. loadBitmap is the entry point and returns null only for a null Uri.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import timber.log.Timber
import java.io.InputStream

/**
 * Null means keep the bitmap as decoded; normal, unknown and mirrored orientations all land here.
 */
private fun rotateByExif(bitmap: Bitmap, itemStream: InputStream): Bitmap? {
    return when (readExifOrientation(itemStream)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270)
        else -> null
    }
}

private fun decodeBitmap(activity: Activity, uri: Uri): Bitmap {
    var bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
    } else {
        val source = ImageDecoder.createSource(activity.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    }

    val stream = activity.contentResolver.openInputStream(uri)
    // EXIF is read from a fresh stream that use closes; a null stream leaves the bitmap unrotated.
    stream?.use {
        val bitmapRotate = rotateByExif(bitmap, it)
        if (bitmapRotate != null) bitmap = bitmapRotate
    }

    return bitmap
}

fun loadBitmap(uri: Uri?, activity: Activity): Bitmap? {
    return if (uri != null) {
        decodeBitmap(activity, uri)
    } else null
}

private fun readExifOrientation(stream: InputStream): Int {
    // Errors are logged and read as normal orientation, so a bad header only skips rotation and
    // never fails the load.
    return runCatching {
        ExifInterface(stream).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    }.getOrElse { t ->
        Timber.e(t)
        ExifInterface.ORIENTATION_NORMAL
    }
}

private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
