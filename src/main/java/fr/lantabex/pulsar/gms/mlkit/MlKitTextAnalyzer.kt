/*
 * Runs ML Kit Latin text recognition on CameraX frames and captured bitmaps, passing each result
 * to a TextBlockProcessor built around the given ElementsView. onStart must run first, because it
 * creates the recognizer and the processor, which until then are null, so recognition is skipped.
 * drawOverlay swaps in a processor that also draws on a GraphicOverlay. Camera frames are
 * throttled to one per 300 ms. onError shows one reusable toast, and only for retryable ML Kit
 * errors.
 */
package fr.lantabex.pulsar.gms.mlkit

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.Toast
import androidx.camera.core.ImageProxy
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import fr.lantabex.pulsar.gms.R
import fr.lantabex.pulsar.sdk.ocrcamerautils.ui.GraphicOverlay
import unnamed.ElementsView
import unnamed.OcrCameraListener
import unnamed.TextBlockDetection
import unnamed.TextBlockProcessor
import unnamed.showToastResource

class MlKitTextAnalyzer : OcrCameraListener {

    private var detector: TextBlockProcessor? = null
    private var textRecognizer: TextRecognizer? = null
    /**
     * Created once by showToast and never reset, so the message chosen on the first error stays.
     */
    private var toast: Toast? = null
    private var lastFrameTime: Long = 0
    /**
     * Set by the toast callback on API 30+; once true, showPendingToast no longer shows the toast
     * on those versions.
     */
    private var toastShown: Boolean = false

    private fun showToast(context: Context, isPending: Boolean) {
        //Detection error
        if (toast == null) {
            // Chooses the pending or plain unavailable message; only the first call decides which.
            toast = context.showToastResource(
                if (isPending) R.string.text_recognition_unavailable_pending else R.string.text_recognition_unavailable
            )

            // Toast.Callback exists only from API 30 (R), so the shown flag is tracked only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toast?.addCallback(object : Toast.Callback() {
                    override fun onToastShown() {
                        super.onToastShown()
                        toastShown = true
                    }
                })
            }
        }
    }

    private fun showPendingToast() {
        if (toast != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!toastShown) {
                    toast?.show()
                }
            } else {
                // Below R, the toast is shown again only if it has a view that is not currently on
                // screen.
                if (toast?.view != null && toast?.view?.isShown != true) {
                    toast?.show()
                }
            }
        }
    }

    private fun isRetryableError(exception: MlKitException): Boolean {
        // These two codes are the only ones onError reacts to; other ML Kit errors and other
        // exceptions are ignored.
        return exception.errorCode == MlKitException.UNAVAILABLE || exception.errorCode == MlKitException.NOT_ENOUGH_SPACE
    }

    override fun onStart(detector: ElementsView) {
        textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        this.detector = TextBlockProcessor(detector)
    }

    override fun onImageReceived(imageProxy: ImageProxy, detector: ElementsView) {
        //Limit frame per seconds to avoid loosing frames
        val currentTimeMillis = System.currentTimeMillis()
        // For example, a frame at 1,250 ms after one accepted at 1,000 ms is closed and skipped,
        // and one at 1,300 ms is processed. Closing lets CameraX deliver later frames.
        if (currentTimeMillis - lastFrameTime < 300) {
            imageProxy.close()
            return
        }
        lastFrameTime = currentTimeMillis

        val mediaImage = imageProxy.image ?: return

        // Passes the frame's rotation so the text is recognised upright.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        textRecognizer?.process(image)
            ?.addOnSuccessListener {
                // this.detector is the processor field, not the ElementsView parameter of the same
                // name.
                this.detector?.process(TextBlockDetection.fromVisionText(it))
            }
            ?.addOnFailureListener {
                // Here detector is the ElementsView parameter, which reports the failure.
                detector.showError(it)
            }
            ?.addOnCompleteListener {
                // Runs after success or failure, so each frame that reaches the recognizer is
                // closed.
                imageProxy.close()
            }
    }

    override fun drawOverlay(graphicOverlay: GraphicOverlay<GraphicOverlay.Graphic>, detector: ElementsView) {
        // Replaces the processor made in onStart, so later results go through the overlay-aware
        // one.
        this.detector = TextBlockProcessor(detector, graphicOverlay)
    }

    override fun onBitmapCaptured(bitmap: Bitmap?, onCallbackFinish: () -> Unit) {
        val inputImage = bitmap?.let {
            // Rotation 0 treats the bitmap as already upright.
            InputImage.fromBitmap(it, 0)
        } ?: return

        textRecognizer?.process(inputImage)
            ?.addOnSuccessListener {
                detector?.process(TextBlockDetection.fromVisionText(it))
                // onCallbackFinish runs after both outcomes so the caller is not left waiting.
                onCallbackFinish()
            }
            ?.addOnFailureListener {
                onCallbackFinish()
            }
    }

    override fun onError(context: Context, exception: Exception, isPending: Boolean) {
        if (exception is MlKitException && isRetryableError(exception)) {
            // Creates the toast if needed, then shows it unless it has already been seen.
            showToast(context, isPending)
            showPendingToast()
        }
    }

    override fun onStop() {
        detector?.release()
    }
}
