/*
 * Static wrappers that store a nullable Size or SizeF in a Bundle under a key, delegating to
 * Bundle's own put methods.
 */
package unnamed

import android.os.Bundle
import android.util.Size
import android.util.SizeF

private object BundleSizeUtils {

    @JvmStatic
    fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

    @JvmStatic
    fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
        bundle.putSizeF(key, sizeF)
    }
}
