/*
 * Builds the terminal service for an application, first trying to get the network engine instance
 * and logging any exception that attempt throws.
 */
package unnamed

import android.app.Application
import morpho.ccmid.android.sdk.network.NetworkEngine
import morpho.ccmid.android.sdk.service.CcmidTerminalService
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import timber.log.Timber

class CcmidTerminalHolder(application: Application) {
    val terminalService: ICcmidTerminalService

    init {
        try {
            NetworkEngine.getInstance(application)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Still runs when the network engine call failed, because that exception is only logged.
        terminalService = CcmidTerminalService.getInstance(application)
    }
}
