/*
 * Single-method contract for anything that can be hidden on request.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

interface Hideable {
    fun hide()
}
