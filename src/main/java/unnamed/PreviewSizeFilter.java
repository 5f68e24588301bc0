/*
 * Removes sizes that order below 320x240 under SizeComparator, but only when the FeatureFlags2
 * quirk is registered and enabled; otherwise it returns the input unchanged.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PreviewSizeFilter {
    private static final Size MIN_SIZE = new Size(320, 240);

    private final FeatureFlags2 featureToggle = QuirkRegistry.get(FeatureFlags2.class);

    private static final Comparator<Size> SIZE_ORDER = new SizeComparator();

    public Size[] filterSizes(final Size[] sizes) {
        if (featureToggle == null || !FeatureFlags2.isEnabled()) {
            // Returns the same array object, not a copy.
            return sizes;
        }

        List<Size> list = new ArrayList<>();

        for (Size size : sizes) {
            // A size equal to the minimum compares as 0 and is kept, for example 320x240 itself.
            if (SIZE_ORDER.compare(size, MIN_SIZE) >= 0) {
                list.add(size);
            }
        }

        return list.toArray(new Size[0]);
    }
}
