package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DimenIds {
    public static final int blurCornerRadius = unnamed.R.dimen.blurCornerRadius;
    public static final int checkBoxMarginEnd = unnamed.R.dimen.checkBoxMarginEnd;
    public static final int checkBoxMarginStart = unnamed.R.dimen.checkBoxMarginStart;
    public static final int checkBoxMarginVertical = unnamed.R.dimen.checkBoxMarginVertical;
    public static final int linkIconSize = unnamed.R.dimen.linkIconSize;
    public static final int search_header_padding = unnamed.R.dimen.search_header_padding;
    public static final int search_item_top_margin = unnamed.R.dimen.search_item_top_margin;
}
