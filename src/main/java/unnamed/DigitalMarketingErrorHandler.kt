/*
 * Error consumer that logs failures to get the digital marketing need, with the SecurPass log
 * prefix.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object DigitalMarketingErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error getting digital marketing need".prefixSecurPassLog())
    }
}
