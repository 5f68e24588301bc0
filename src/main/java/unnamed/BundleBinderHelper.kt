/*
 * Static helper that stores a nullable IBinder in a Bundle under a key.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder

private object BundleBinderHelper {
    @JvmStatic
    fun putBinderValue(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
}
