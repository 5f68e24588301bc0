package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class WidgetLayouts {
    public static final int item_title_button = unnamed.R.layout.item_title_button;
    public static final int switchItem = unnamed.R.layout.switch_item;
}
