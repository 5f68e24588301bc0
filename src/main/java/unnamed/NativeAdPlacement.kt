/*
 * Enum whose single constant maps to one fixed placement string.
 */
package unnamed

enum class NativeAdPlacement(val value: String) {
    NATIVE_AD("native_ad_location_app_Android"),
}
