/*
 * Enum of device identification methods, each carrying its own constant name as a string.
 */
package unnamed

public enum class DeviceIdMethod(public val method: String) {
    SERIAL_UNKNOWN_IMEI("SERIAL_UNKNOWN_IMEI"),
    SERIAL_UNKONWN_IMEI_NULL("SERIAL_UNKONWN_IMEI_NULL"),
    ANDROID_ID("ANDROID_ID"),
    SERIAL_IMEI("SERIAL_IMEI")
}
