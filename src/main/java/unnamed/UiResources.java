package unnamed;

/**
 * The payee list's string ids under the names its presenter reads them by: title, search hint,
 * new payee button, new payee sheet title and loading message.
 */
public final class UiResources {
    public static final int payeeListPrimary = unnamed.R.string.transfer_menu_payees;
    public static final int payeeListSecondary = unnamed.R.string.transfer_payee_list_search_hint;
    public static final int payeeListTertiary = unnamed.R.string.transfer_credit_list_add_payee;
    public static final int payeeListFourth = unnamed.R.string.transfer_payee_list_new_payee_title;
    public static final int payeeListFifth = unnamed.R.string.transfer_payee_list_loading;
}
