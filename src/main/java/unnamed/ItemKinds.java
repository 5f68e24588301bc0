package unnamed;

/**
 * Row layouts of the quick balance list.
 */
public final class ItemKinds {
    public static final int card = unnamed.R.layout.card_list_item;
}
