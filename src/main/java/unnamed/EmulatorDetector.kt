/*
 * Guesses whether the app runs on an emulator by combining independent probes: hidden system
 * properties read by reflection, known QEMU and Genymotion files and sockets, keywords at the head
 * of /proc files, Build constants and the network operator name. isEmulator ORs three groups of
 * probes, so evaluation stops at the first probe that answers true, and the telephony lookup runs
 * only when every earlier probe failed. The object holds no mutable state, and each call re-reads
 * files and properties.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method

object EmulatorDetector {

    private val QEMU_SOCKETS = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
    private val QEMU_FILES = arrayOf(
        "/system/lib/libc_malloc_debug_qemu.so",
        "/sys/qemu_trace",
        "/system/bin/qemu-props"
    )
    private val GENYMOTION_SOCKETS = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")

    private val CPU_HARDWARE_KEYWORDS = arrayOf("goldfish")

    /**
     * Fifteen checks; a null value means the property only has to be set and non-empty, otherwise
     * its value must contain the given text, compared case-sensitively.
     */
    private val SYSTEM_PROPERTY_CHECKS = arrayOf(
        Property("init.svc.qemud", null),
        Property("init.svc.qemu-props", null),
        Property("qemu.hw.mainkeys", null),
        Property("qemu.sf.fake_camera", null),
        Property("qemu.sf.lcd_density", null),

        Property("ro.bootloader", "unknown"),
        Property("ro.bootmode", "unknown"),
        Property("ro.hardware", "goldfish"),
        Property("ro.kernel.android.qemud", null),
        Property("ro.kernel.qemu.gles", null),
        Property("ro.kernel.qemu", "1"),
        Property("ro.product.device", "generic"),
        Property("ro.product.model", "sdk"),
        Property("ro.product.name", "sdk"),
        Property("ro.serialno", null),
    )

    fun isEmulator(context: Context): Boolean {
        return hasEmulatorFilesOrProperties(context)
            || isEmulatorBuildOrDeviceFile()
            || hasQemuSocketOrCarrier(context)
    }

    private fun hasEmulatorFilesOrProperties(context: Context): Boolean =
        hasQemuProperties(context) || hasQemuFiles() || hasQemuCpuOrTtyFiles()

    private fun isEmulatorBuildOrDeviceFile(): Boolean =
        isEmulatorByBuild() || hasGenymotionSockets()

    private fun hasQemuSocketOrCarrier(context: Context): Boolean =
        hasQemuSockets() || hasAndroidCarrier(context)

    private fun hasQemuCpuOrTtyFiles(): Boolean {
        val cpuFile = File("/proc/cpuinfo")
        val ttyFile = File("/proc/tty/drivers")

        // Only existing, readable files are scanned, and any stops at the first one whose head
        // holds a keyword.
        return listOf(ttyFile, cpuFile)
            .filter { it.exists() && it.canRead() }
            .any { fileContainsEmulatorKeyword(it) }
    }

    private fun isEmulatorByBuild(): Boolean =
        hasGenericBrandOrDevice() || hasSdkModelOrProduct() || hasGoldfishHardware()

    private fun fileContainsEmulatorKeyword(file: File): Boolean {
        val buffer = ByteArray(1024)
        try {
            // A single read fills at most 1024 bytes, so a keyword lying further into the file is
            // not seen.
            FileInputStream(file).use { fis ->
                fis.read(buffer)
            }
        } catch (e: Exception) {
            // A failed read is only printed; the check then goes on with whatever bytes the buffer
            // holds.
            e.printStackTrace()
        }
        val value = String(buffer)
        return CPU_HARDWARE_KEYWORDS.any { keyword -> value.contains(keyword) }
    }

    private fun hasQemuProperties(context: Context): Boolean {
        var success = 0

        SYSTEM_PROPERTY_CHECKS
            .forEach { check ->
                var isEmulator = true
                try {
                    val value = readSystemProperty(context, check.name)
                    if (value != null) {
                        if (check.value != null) {
                            if (!value.contains(check.value)) {
                                isEmulator = false
                            }
                        }
                    } else {
                        isEmulator = false
                    }
                } catch (e: Exception) {
                    // Any reflection failure counts this property as not matching rather than
                    // ending the scan.
                    isEmulator = false
                }

                if (isEmulator) success++
            }

        // At least 5 of the 15 checks must match; for example a device reporting
        // ro.hardware=goldfish_x86 and ro.kernel.qemu=1 scores only 2 unless three more properties
        // qualify.
        return success >= 5
    }

    private fun hasAndroidCarrier(context: Context): Boolean {
        return with(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager) {
            // Matches any operator name containing android, ignoring case.
            networkOperatorName.contains("android", true)
        }
    }

    private fun readSystemProperty(context: Context, property: String): String? {
        // Warning: using proprietary (hidden) APIs !!
        val propertyClass = context.classLoader.loadClass("android.os.SystemProperties")

        // SystemProperties.get is static, so the class object passed to invoke acts only as an
        // ignored receiver.
        val getMethod: Method = propertyClass.getMethod("get", String::class.java)
        val result = getMethod.invoke(propertyClass, property) as? String

        // Empty results become null, so a property that is set but empty counts as absent.
        return if (result.isNullOrEmpty()) null else result
    }

    /**
     * Build fields are compared by exact equality, unlike the substring matching used for
     * properties.
     */
    private fun hasGenericBrandOrDevice(): Boolean =
        Build.BOARD == "unknown" || Build.BRAND == "generic" || Build.DEVICE == "generic"

    private fun hasGoldfishHardware(): Boolean =
        Build.BOARD == "unknown" || Build.HARDWARE == "goldfish"

    private fun hasSdkModelOrProduct(): Boolean =
        Build.MODEL == "sdk" || Build.PRODUCT == "sdk"

    private fun hasQemuSockets(): Boolean = anyPathExists(QEMU_SOCKETS)

    private fun hasGenymotionSockets(): Boolean = anyPathExists(GENYMOTION_SOCKETS)

    private fun hasQemuFiles(): Boolean = anyPathExists(QEMU_FILES)

    private fun anyPathExists(paths: Array<String>): Boolean = paths.any { File(it).exists() }

    data class Property(val name: String, val value: String?)
}
