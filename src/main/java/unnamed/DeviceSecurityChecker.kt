/*
 * Reports whether the device passes root, emulator, tamper, runtime-integrity and monkey-test
 * checks.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

class DeviceSecurityChecker {

    private fun checkRuntime(context: Context): Boolean {
        return !TamperDetector.isTampered(context) &&
                !RuntimeIntegrityDetector.isDetected() &&
                !ActivityManager.isUserAMonkey()
    }

    /**
     * && short-circuits, so the root check runs first and checkRuntime runs only when the earlier
     * checks pass.
     */
    fun isSecure(context: Context) = !RootDetector2.isDeviceRooted() &&
            !EmulatorDetector.isEmulator(context) &&
            checkRuntime(context)

}
