package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AccountLayoutIds {
    public static final int account_selection_item = unnamed.R.layout.account_selection_item;
}
