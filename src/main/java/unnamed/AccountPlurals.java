package unnamed;

/**
 * Account counts of the coach notifications accounts choice and balance alert.
 */
public final class AccountPlurals {
    public static final int accountsInCategory = unnamed.R.plurals.coach_notification_accounts_in_category;
    public static final int selectedAccounts = unnamed.R.plurals.coach_notification_selected_accounts;
}
