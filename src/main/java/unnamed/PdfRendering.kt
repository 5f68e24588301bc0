package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import java.io.File

/**
 * Renders every page of the PDF [file], [width] pixels wide (the page's own width when the
 * container is not laid out yet), as one image each at the end of [container].
 */
fun renderPdf(file: File, context: Context, width: Int, container: ViewGroup) {
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            repeat(renderer.pageCount) { index ->
                renderer.openPage(index).use { page ->
                    val pageWidth = if (width > 0) width else page.width
                    val bitmap = Bitmap.createBitmap(pageWidth, pageWidth * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    container.addView(ImageView(context).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                }
            }
        }
    }
}
