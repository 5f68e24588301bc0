package unnamed

import android.os.Debug

/**
 * The runtime part of [DeviceSecurityChecker]'s checks: a debugger attached to the process (or
 * awaited by it), or the Xposed hooking framework loaded in it.
 */
object RuntimeIntegrityDetector {

    fun isDetected(): Boolean =
        Debug.isDebuggerConnected() || Debug.waitingForDebugger() || isXposedLoaded()

    private fun isXposedLoaded(): Boolean = try {
        Class.forName("de.robv.android.xposed.XposedBridge")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
