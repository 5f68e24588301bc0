package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Dimens {
    public static final int defaultCornerRadius = unnamed.R.dimen.defaultCornerRadius;
    public static final int dividerAlpha = unnamed.R.dimen.dividerAlpha;
    public static final int dividerMargin = unnamed.R.dimen.dividerMargin;
    public static final int dividerThickness = unnamed.R.dimen.dividerThickness;
    public static final int firstItemCornerRadius = unnamed.R.dimen.firstItemCornerRadius;
    public static final int iconTopMargin = unnamed.R.dimen.iconTopMargin;
    public static final int info_box_image_size = unnamed.R.dimen.info_box_image_size;
    public static final int padding = unnamed.R.dimen.padding;
    public static final int smallPadding = unnamed.R.dimen.smallPadding;
    public static final int titleTopMarginCollapsed = unnamed.R.dimen.titleTopMarginCollapsed;
    public static final int titleTopMarginExpanded = unnamed.R.dimen.titleTopMarginExpanded;
    public static final int transferCustomizationOffset = unnamed.R.dimen.transferCustomizationOffset;
}
