package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ItemLayouts {
    public static final int ACTION_CARD = unnamed.R.layout.action_card;
    public static final int CLICKABLE_TITLE = unnamed.R.layout.clickable_title;
    public static final int HEADER = unnamed.R.layout.header;
    public static final int LABELED = unnamed.R.layout.item_layout;
    public static final int actionButtonItem = unnamed.R.layout.action_button_item;
    public static final int clickableItem = unnamed.R.layout.clickable_item;
    public static final int document = unnamed.R.layout.document;
    public static final int header = unnamed.R.layout.header;
    public static final int titleItem = unnamed.R.layout.title_item;
}
