package unnamed;

/**
 * The card holder tabs' text colours (selected, unselected) under the names the code reads them by.
 */
public final class TabStyleIds {
    public static final int SELECTED = unnamed.R.color.card_holder_tab_selected;
    public static final int UNSELECTED = unnamed.R.color.card_holder_tab_unselected;
}
