package unnamed;

/**
 * Resource ids under the names the code reads them by (InfoBoxLayoutBinding's views).
 */
public final class InfoBoxIds {
    public static final int bottom_divider = unnamed.R.id.bottom_divider;
    public static final int included_view = unnamed.R.id.included_view;
    public static final int info_box = unnamed.R.id.info_box;
    public static final int label_view = unnamed.R.id.label_view;
    public static final int subtitle_view = unnamed.R.id.subtitle_view;
    public static final int title_view = unnamed.R.id.title_view;
    public static final int top_divider = unnamed.R.id.top_divider;
    public static final int value_view = unnamed.R.id.value_view;
}
