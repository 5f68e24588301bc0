package unnamed

import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The hues of the default map marker icon, picked by a marker's index (after the last one, the
 * first comes back).
 */
enum class HueConverter(val value: Float) {
    RED(BitmapDescriptorFactory.HUE_RED),
    AZURE(BitmapDescriptorFactory.HUE_AZURE),
    GREEN(BitmapDescriptorFactory.HUE_GREEN),
    ORANGE(BitmapDescriptorFactory.HUE_ORANGE),
    VIOLET(BitmapDescriptorFactory.HUE_VIOLET),
    YELLOW(BitmapDescriptorFactory.HUE_YELLOW),
    MAGENTA(BitmapDescriptorFactory.HUE_MAGENTA),
    CYAN(BitmapDescriptorFactory.HUE_CYAN),
    BLUE(BitmapDescriptorFactory.HUE_BLUE),
    ROSE(BitmapDescriptorFactory.HUE_ROSE);

    companion object {
        fun fromIndex(index: Int): HueConverter = values()[index.mod(values().size)]
    }
}
