package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CardLayouts {
    public static final int card_in_cur_item = unnamed.R.layout.card_in_cur_item;
    public static final int emptyItem = unnamed.R.layout.card_view;
}
