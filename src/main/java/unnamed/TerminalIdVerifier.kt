/*
 * Checks a terminal ID against the device static IDs read for each DeviceIdMethod value. Each ID
 * is hex-encoded. A failed read, including a service that is not a CcmidTerminalService, logs a
 * warning and yields a placeholder string. Any case-insensitive match returns true.
 */
package unnamed

import morpho.ccmid.android.sdk.service.CcmidTerminalService
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import timber.log.Timber

class TerminalIdVerifier(private val service: ICcmidTerminalService) {
    private fun readDeviceStaticId(deviceStaticIdType: DeviceIdMethod) = try {
        val deviceStaticId = (service as CcmidTerminalService).getDeviceStaticId(deviceStaticIdType.method)
        deviceStaticId.bytesToHex()
    } catch (e: Exception) {
        Timber.w("Get terminal device static id error ${e.message}".prefixSecurPassLog())
        NO_DEVICE_ID
    }

    /**
     * Every ID is read before matching begins, because map runs in full before any.
     */
    fun isTerminalIdMatch(terminalID: String) = DeviceIdMethod.values().map {
        readDeviceStaticId(it)
    }.any {
        terminalID.equals(it, true).also { match -> if (match) Timber.i("Terminal id match".prefixSecurPassLog()) }
    }

    companion object {
        private const val NO_DEVICE_ID = "No device id because exception"
    }
}
