package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Filter devices listed in a blocklist
 */
public final class UnsupportedDeviceFilter implements DeviceFilter {

    /**
     * @param buildInfo device info
     * @return true if device type is blocked, otherwise false
     */
    static boolean isBlocked(final BuildInfo buildInfo) {
        return BLOCKED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US));
    }

    private static final Set<String> BLOCKED_DEVICES = new HashSet<>(Arrays.asList(
            "",
            "heroqltetmo",
            "k61v1_basic_ref"
    ));

}
