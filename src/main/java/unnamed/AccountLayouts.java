package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AccountLayouts {
    public static final int accountSelectionItem = unnamed.R.layout.account_selection_item;
    public static final int quickBalanceItem = unnamed.R.layout.quick_balance_item;
}
