/*
 * Quirk with priority 2 whose static helper reports whether the given characteristics declare the
 * legacy camera hardware level.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public class Camera2HardwareProbe implements CameraQuirk {
    static boolean hasLimitedHardwareLevel(final BuildInfo characteristics) {
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing hardware-level entry counts as not legacy, so the helper returns false instead
        // of unboxing null.
        if (hardwareLevel != null) {
            return hardwareLevel.intValue() == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        }
        return false;
    }

    public int getPriority() {
        return 2;
    }
}
