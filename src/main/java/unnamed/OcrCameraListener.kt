package unnamed

import android.content.Context
import android.graphics.Bitmap
import fr.lantabex.pulsar.sdk.ocrcamerautils.ui.GraphicOverlay
import androidx.camera.core.ImageProxy

/**
 * Callbacks for an OCR camera session: start and stop, errors with a retry flag, each received
 * camera frame, overlay drawing, and a captured bitmap, which may be null, with a callback.
 */
interface OcrCameraListener {

    fun onStart(elements: ElementsView)

    fun onError(context: Context, ignored: Exception, shouldRetry: Boolean)

    fun onImageReceived(imageProxy: ImageProxy, elements: ElementsView)

    fun drawOverlay(graphicOverlay: GraphicOverlay<GraphicOverlay.Graphic>, elements: ElementsView)

    fun onBitmapCaptured(bitmap: Bitmap?, callback: () -> Unit)

    fun onStop()
}
