package unnamed;

/**
 * View ids of the shimmer placeholder row (shimmer_item).
 */
public final class ShimmerItemIds {
    public static final int captionText = R.id.captionText;
    public static final int divider = R.id.divider;
    public static final int footerText = R.id.footerText;
    public static final int iconImage = R.id.iconImage;
    public static final int primaryText = R.id.primaryText;
    public static final int secondaryText = R.id.secondaryText;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
}
