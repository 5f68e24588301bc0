package unnamed;

/**
 * Resource ids under the names the code reads them by (InfoBoxLayoutBinding's layout).
 */
public final class InfoBoxLayouts {
    public static final int info_box_layout = unnamed.R.layout.info_box_layout;
}
