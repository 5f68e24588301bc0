/*
 * Logs each throwable passed to it at error level through Timber.
 */
package fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist

import timber.log.Timber

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
