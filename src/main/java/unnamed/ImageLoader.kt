/*
 * Image loading abstraction. The load calls return a builder that takes an optional placeholder
 * before into() binds an ImageView, while the fetch calls deliver the bitmap as an Rx Single.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import io.reactivex.rxjava3.core.Single

interface ImageLoader {
    fun loadUrl(url: String): RequestBuilder
    fun loadKey(key: TextSource, vararg params: Any): RequestBuilder
    fun loadResource(resId: Int): RequestBuilder

    fun fetchBitmap(url: String): Single<Bitmap>
    fun fetchBitmapKey(key: TextSource, vararg params: Any): Single<Bitmap>

    interface RequestBuilder {

        fun placeholder(placeHolder: Int): ImageLoader.RequestBuilder
        fun into(imageView: ImageView)
    }
}
