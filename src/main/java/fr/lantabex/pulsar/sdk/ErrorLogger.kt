/*
 * Logs each Throwable it receives at error level through Timber and serves as RxJava's global
 * error handler.
 */
package fr.lantabex.pulsar.sdk

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {

    fun logError(error: Throwable) {
        Timber.e(error, "Uncaught error : $error")
    }

    override fun accept(t: Throwable) {
        logError(t)
    }

}
