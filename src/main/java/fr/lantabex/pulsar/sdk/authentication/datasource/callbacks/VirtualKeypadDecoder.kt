package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import android.graphics.BitmapFactory
import android.graphics.Color
import fr.lantabex.pulsar.comm.errors.HttpException
import java.io.IOException
import java.io.InputStream
import kotlin.math.absoluteValue
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Matches server-sent keypad images against ten bundled digit templates and returns the closest
 * digit as a string.
 */
class VirtualKeypadDecoder(private val imageLoader: (String) -> InputStream) {

    /**
     * Loaded on first recognition, so imageLoader runs ten times at most, once per template.
     */
    private val digitTemplates: List<IntArray> by lazy { loadDigitImages() }

    fun createCallback(emitter: ObservableEmitter<String>): Callback =
        EmitterCallback(emitter)

    private inner class EmitterCallback(private val emitter: ObservableEmitter<String>) : Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                // Only 200 is decoded; any other status, including other 2xx codes, becomes an
                // HttpException.
                if (response.code == 200) {
                    emitResponse(response)
                } else {
                    reportError(HttpException(response.request.url.toString(), response.code, null))
                }
            } catch (e: Exception) {
                reportError(e)
            } finally {
                // Runs on success and failure alike, so the body is closed even when decoding
                // throws.
                response.body?.close()
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            reportError(e)
        }

        private fun emitResponse(response: Response) {
            emitter.onNext(decodeResponse(response))
            // A single value is emitted, then the stream completes.
            emitter.onComplete()
        }

        private fun decodeResponse(response: Response): String =
            recognizeDigit(response.body?.byteStream(), response.request.url.toString())

        private fun reportError(e: Exception) {
            Timber.e(e, "Error response")
            emitter.onError(e)
        }
    }

    /**
     * A null stream throws IllegalStateException. On equal distances, minByOrNull keeps the first,
     * so the lower digit wins.
     */
    fun recognizeDigit(challenge: InputStream?, url: String): String =
        challenge?.let { decodePixels(it) }
            ?.let { pixels ->
                digitTemplates.withIndex()
                    .minByOrNull { (_, digitColor) -> colorDistance(pixels, digitColor) }
            }
            ?.let { (digit, _) -> "$digit" }
            ?: throw IllegalStateException("Unknown image $url")

    private fun loadDigitImages(): List<IntArray> =
        (0..9).map { "vk_$it.png" }
            .map { imageLoader(it) }
            .map { decodePixels(it) }


    /**
     * Returns ARGB pixels row by row, with stride equal to the width.
     */
    private fun decodePixels(byteStream: InputStream): IntArray =
        BitmapFactory.decodeStream(byteStream)
            .let { bitmap ->
                IntArray(bitmap.width * bitmap.height)
                    .also { pixels ->
                        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    }
            }

    /**
     * Sum of per-channel absolute differences, with alpha ignored. Example: (200,10,10) against
     * (190,20,10) gives 10+10+0 = 20 for that pixel. Pixels are paired by index, so both images
     * need the same width and height.
     */
    private fun colorDistance(pixels: IntArray, digitColor: IntArray): Int =
        pixels.indices
            .map { pixels[it] to digitColor[it] }
            .map { (color1, color2) -> the3colorsOf(color1) to the3colorsOf(color2) }
            .map { (color1, color2) ->
                color1.first.toInt().minus(color2.first.toInt()).absoluteValue +
                        color1.second.toInt().minus(color2.second.toInt()).absoluteValue +
                        color1.third.toInt().minus(color2.third.toInt()).absoluteValue
            }
            .sum()

    private fun the3colorsOf(color: Int): Triple<Int, Int, Int> =
        Triple(Color.red(color), Color.green(color), Color.blue(color))

}
