package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads images over the image client: a URL as given, a key through the routes of the
 * configuration's environment, or a drawable resource. Images are decoded off the main thread and
 * set on it; a failed load leaves the placeholder.
 */
class ImageLoaderImpl(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val pulsarConfiguration: AppConfiguration
) : ImageLoader {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadUrl(url: String): ImageLoader.RequestBuilder = Builder { fetchBitmap(url) }

    override fun loadKey(key: TextSource, vararg params: Any): ImageLoader.RequestBuilder =
        Builder { fetchBitmapKey(key, *params) }

    override fun loadResource(resId: Int): ImageLoader.RequestBuilder = Builder(resId)

    override fun fetchBitmap(url: String): Single<Bitmap> = Single.fromCallable {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val bytes = response.body?.takeIf { response.isSuccessful }?.bytes()
                ?: throw IOException("Image not loaded: ${response.code} $url")
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image: $url")
        }
    }.subscribeOn(Schedulers.io())

    override fun fetchBitmapKey(key: TextSource, vararg params: Any): Single<Bitmap> =
        Single.defer { fetchBitmap(pulsarConfiguration.environment.getFullUrl(key, *params)) }

    private inner class Builder(
        private val resId: Int? = null,
        private val source: (() -> Single<Bitmap>)? = null
    ) : ImageLoader.RequestBuilder {

        constructor(source: () -> Single<Bitmap>) : this(null, source)

        private var placeholder: Int? = null

        override fun placeholder(placeHolder: Int): ImageLoader.RequestBuilder = apply { placeholder = placeHolder }

        override fun into(imageView: ImageView) {
            (resId ?: placeholder)?.let { imageView.setImageDrawable(ContextCompat.getDrawable(context, it)) }
            source?.invoke()?.subscribe(
                { bitmap -> mainHandler.post { imageView.setImageBitmap(bitmap) } },
                { error -> timber.log.Timber.w(error, "Image not loaded") }
            )
        }
    }
}
