package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * What the app knows of its build and of the device: the app and Android versions, whether this is
 * a release build, the labels a test build shows on the home screen, and whether the SecurPass mock
 * stands in for the SDK (a test build on an emulator).
 */
class DeviceInfoProvider(private val context: Context, private val configuration: AppConfiguration) {

    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getAppVersion(): String = packageInfo.versionName.orEmpty()

    fun getAndroidVersion(): String = Build.VERSION.RELEASE

    fun isRelease(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0

    /** The server environment the build talks to. */
    fun configLabel(): String = configuration.environment.envVariant

    /** The app version with its version code, e.g. "1.2.0 (120)". */
    fun buildLabel(): String = "${getAppVersion()} (${PackageInfoCompat.getLongVersionCode(packageInfo)})"

    fun isMockDevice(): Boolean = !isRelease() && isEmulator()

    private fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"
}
