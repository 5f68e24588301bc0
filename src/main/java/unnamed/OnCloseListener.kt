/*
 * Single-method listener called with no arguments on close.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface OnCloseListener {
    fun onClose()
}
