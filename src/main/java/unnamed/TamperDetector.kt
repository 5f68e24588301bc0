package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.FileDescriptor
import javax.crypto.Cipher

/**
 * Each check is local and needs no network access.
 */
object TamperDetector {
    /**
     * @return true if the dalvik.system.Taint class can be loaded
     */
    private fun isTaintPresent(): Boolean {
        return try {
            Class.forName("dalvik.system.Taint")
            true
        } catch (e: ClassNotFoundException) {
            false // Class not found
        }
    }

    /**
     * @return true if public fields that the Java API does not declare are found on its classes
     */
    private fun isFrameworkHooked(): Boolean {
        // look for a public "name" field on java.io.FileDescriptor
        var foundHook: Boolean
        try {
            FileDescriptor::class.java.getField("name")
            foundHook = true
        } catch (e: NoSuchFieldException) {
            foundHook = false
        }// field for hooking not found

        // Cipher is probed only when FileDescriptor had no such field. Either field alone counts
        // as a hook.
        if (!foundHook) {
            try {
                Cipher::class.java.getField("key")
                foundHook = true
            } catch (e: NoSuchFieldException) {
                // field for hooking not found
            }

        }
        return foundHook
    }

    /**
     * @return true if the org.appanalysis package is installed on the device
     */
    private fun isInstalledFromAnalysisApp(context: Context): Boolean {
        val packageName = "org.appanalysis"

        return isInstalledBy(context, packageName)
    }

    /**
     * The name is looked up as a package itself. The lookup throws when no such package is
     * installed, and any exception yields false.
     */
    private fun isInstalledBy(context: Context, installerPackageName: String): Boolean {
        return try {
            val pm = context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(installerPackageName)
            } else {
                pm.getInstallerPackageName(installerPackageName)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Check whether the application has been tampered
     *
     * @return true in case of a taint class, hooked classes or an installed analysis app,
     * else false
     */
    fun isTampered(context: Context): Boolean {
        // Short-circuits, so the package lookup runs only when both reflection checks return
        // false.
        return isTaintPresent() || isFrameworkHooked() || isInstalledFromAnalysisApp(context)
    }
}
