package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

/**
 * Selector for useful capture ranges. Useful ranges must be 30 FPS max frame-rate, and then we
 * select the range with the lowest minimum FPS as default.
 */
public class CameraFpsRangeSelector implements CameraQuirk {

    private final Range<Integer> fpsRange;

    public CameraFpsRangeSelector(BuildInfo buildInfo) {
        Range<Integer>[] fpsRanges =
                buildInfo.getCharacteristic(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        // fpsRange is null when the characteristic is missing or no range tops out at 30 FPS;
        // getFpsRange callers must handle null.
        this.fpsRange = selectBestRange(fpsRanges);
    }

    public Range<Integer> getFpsRange() {
        return fpsRange;
    }

    /**
     * Divides bounds given in thousandths of a frame per second down to frames per second.
     */
    private Range<Integer> normalizeRange(Range<Integer> range) {
        int upper = range.getUpper();
        int lower = range.getLower();

        // Each bound is checked on its own. 30000 becomes 30, values under 1000 stay as they are,
        // so [15, 30000] becomes [15, 30].
        if (range.getUpper() >= 1000) {
            upper = range.getUpper() / 1000;
        }

        if (range.getLower() >= 1000) {
            lower = range.getLower() / 1000;
        }

        return new Range<>(lower, upper);
    }

    /**
     * Returns {@code true} if the camera reports the legacy hardware level.
     */
    static boolean isLimitedHardware(BuildInfo buildInfo) {
        // A missing hardware level counts as not legacy.
        Integer hardwareLevel = buildInfo.getCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hardwareLevel != null &&
                hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }

    /**
     * @param input Input array of ranges.
     * @return The normalized range with a 30 FPS upper bound and the lowest lower bound, or
     * {@code null} if there is none or the input is null or empty.
     */
    private Range<Integer> selectBestRange(Range<Integer>[] input) {
        if (input == null || input.length == 0) {
            return null;
        }
        Range<Integer> bestRange = null;
        for (Range<Integer> range : input) {
            final Range<Integer> normalized = normalizeRange(range);

            // Only an upper bound of exactly 30 qualifies. The strict comparison keeps the first
            // of equal lower bounds. From [15,30] and [7,30], [7,30] is picked.
            if (normalized.getUpper() == 30
                    && (bestRange == null || normalized.getLower() < bestRange.getLower())) {
                bestRange = normalized;
            }
        }
        return bestRange;
    }
}
