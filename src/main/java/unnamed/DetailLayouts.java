package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DetailLayouts {
    public static final int cardScroll = unnamed.R.layout.card_scroll;
    public static final int detail = unnamed.R.layout.detail;
    public static final int eula_checkbox = unnamed.R.layout.eula_checkbox;
    public static final int secondaryTextItem = unnamed.R.layout.secondary_text_item;
    public static final int switchDetailItem = unnamed.R.layout.switch_detail_item;
}
