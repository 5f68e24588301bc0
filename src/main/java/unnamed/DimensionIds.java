package unnamed;

/**
 * The cards menu dimensions under the names the code reads them by.
 */
public final class DimensionIds {
    public static final int b = unnamed.R.dimen.card_menu_divider_margin;
}
