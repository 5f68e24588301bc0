package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class BottomNavIds {
    public static final int accountTab = unnamed.R.id.acho_menu_item_accounts;
    public static final int cardTab = unnamed.R.id.acho_menu_item_cards;
    public static final int contactTab = unnamed.R.id.acho_menu_item_contact;
    public static final int transferTab = unnamed.R.id.acho_menu_item_transfer;
}
