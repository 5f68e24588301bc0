/*
 * Status holder that always reports COMPLETE; setting a status only logs a warning.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import timber.log.Timber

object EmptyResource: RestStatusAware {
  override var restStatus: ResponseStatus
    get() = ResponseStatus.COMPLETE
    set(value) {
      Timber.w("Trying to set $value status for EmptyResource")
    }
}
