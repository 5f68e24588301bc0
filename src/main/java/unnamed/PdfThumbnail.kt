/*
 * Renders the first page of a PDF at a content URI into a white-filled bitmap four times the
 * page's size, for use as a thumbnail. loadThumbnail opens the descriptor and renderer.
 * renderPageToBitmap opens page 0 and draws it into the blank bitmap from createBlankBitmap. IO,
 * security and allocation failures are logged and return null.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import java.io.IOException
import timber.log.Timber

fun loadThumbnail(uri: Uri, activity: Activity): Bitmap? {
    return try {
        activity.contentResolver.openFileDescriptor(uri, "r")?.use { fileDescriptor ->
            val pdfRenderer = PdfRenderer(fileDescriptor)
            // An empty document returns null without opening page 0.
            val bitmap = if (pdfRenderer.pageCount > 0) renderPageToBitmap(pdfRenderer) else null
            // The renderer is closed here, before use closes the descriptor it reads from.
            pdfRenderer.close()
            bitmap
        }
    } catch (e: IOException) {
        Timber.e(e)
        null
    } catch (e: SecurityException) {
        Timber.e(e)
        null
    }
}

private fun renderPageToBitmap(pdfRenderer: PdfRenderer): Bitmap? {
    val currentPage = pdfRenderer.openPage(0)
    val newBitmap = createBlankBitmap(currentPage)
    if (newBitmap != null) {
        currentPage.render(
            newBitmap,
            null,
            null,
            PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
        )
    }
    currentPage.close()
    return newBitmap
}

private fun createBlankBitmap(currentPage: PdfRenderer.Page): Bitmap? {
    return try {
        // Example: a 595 by 842 page gives a 2380 by 3368 bitmap.
        val width: Int = currentPage.width * THUMBNAIL_SIZE_MULTIPLIER
        val height: Int = currentPage.height * THUMBNAIL_SIZE_MULTIPLIER
        val bitmap: Bitmap? =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
        bitmap
    } catch (ex: Throwable) {
        Timber.e(ex)
        null
    }
}

private const val THUMBNAIL_SIZE_MULTIPLIER: Int = 4
