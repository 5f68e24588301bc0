package unnamed;

/**
 * The cards screens' view ids under the names the code reads them by.
 */
public final class CardsIds {
    public static final int c = unnamed.R.id.card_menu_item_switch;
    public static final int closeAction = unnamed.R.id.closeAction;
    public static final int i = unnamed.R.id.card_menu_item_chevron;
    public static final int n3 = unnamed.R.id.card_menu_item_label;
    public static final int Q0 = unnamed.R.id.card_manage_menu_container;
    public static final int r3 = unnamed.R.id.card_menu_item_button;
    public static final int S1 = unnamed.R.id.card_menu_item_detail;
    public static final int V3 = unnamed.R.id.card_menu_item_picto;
    public static final int Y0 = unnamed.R.id.card_remote_payment_switch;
}
