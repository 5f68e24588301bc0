package unnamed

import android.os.Build
import java.io.File

object RootDetector2 {

    /**
     * Checks for various device states which could suggest rooting.
     *
     * @return true if the device is considered rooted or may be rooted, false otherwise.
     */
    fun isDeviceRooted(): Boolean = isRooted() || hasTestKeys() || hasSuBinary()

    /**
     * Asks the shell for a "su" command ("which su" prints its path when there is one).
     *
     * @return true if the shell finds a "su" command, false otherwise or when the check cannot run.
     */
    private fun isRooted(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            process.inputStream.bufferedReader().readLine() != null
        } catch (e: Exception) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Checks if the device's build includes test-keys, which is indicative of a custom ROM that is not officially signed
     * and may therefore be rooted.
     *
     * @return true if the device is running a build with test-keys, false otherwise.
     */
    private fun hasTestKeys(): Boolean {
        // A null TAGS value counts as not having test keys.
        val tags = Build.TAGS
        return tags?.contains("test-keys") ?: false
    }

    /**
     * Checks for the presence of the "su" binary in common system paths. The "su" binary is found on rooted devices and
     * allows gaining superuser access.
     *
     * @return true if the "su" binary is found on the device, false otherwise.
     */
    private fun hasSuBinary(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )

        // Also look for "su" in every directory of the PATH environment variable
        val envPaths = System.getenv("PATH").split(":").map { "$it/su" }
        val allPaths = paths + envPaths

        // Only existence is tested. Each PATH entry gets "/su" appended, so an empty entry yields
        // "/su".
        return allPaths.any { File(it).exists() }
    }
}
