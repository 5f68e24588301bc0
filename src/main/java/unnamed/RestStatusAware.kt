/*
 * The default restStatus always reads COMPLETE, and its setter only logs a warning, so
 * implementers must override it to keep a status.
 */
package unnamed

import fr.lantabex.pulsar.comm.ResponseStatus
import timber.log.Timber

interface RestStatusAware {
    var restStatus: ResponseStatus
        get() = ResponseStatus.COMPLETE
        set(value) {
            Timber.w("Trying to set $value status for $this. restStatus property should be overridden or it will be ignored.")
        }
}
