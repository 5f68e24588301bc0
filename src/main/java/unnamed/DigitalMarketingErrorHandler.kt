package unnamed

import timber.log.Timber

internal object DigitalMarketingErrorHandler : mt1<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are only logged, and dismissal continues without marketing.
        Timber.e(t, prefixSecurPassLog("Error getting digital marketing need"))
    }
}
