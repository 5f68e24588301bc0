package unnamed;

/**
 * The shimmer's gradient: its colours and their positions, in percent of the band.
 */
public final class ShimmerResources {
    public static final int shimmerColors = R.array.shimmerColors;
    public static final int shimmerOffsets = R.array.shimmerOffsets;
}
