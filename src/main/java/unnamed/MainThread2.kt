/*
 * Reports whether the calling thread's looper is the main looper.
 */
package unnamed

import android.os.Looper

internal object MainThread2 {

    fun isMainThread(): Boolean {
        return isMainLooper()
    }

    private fun isMainLooper(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
