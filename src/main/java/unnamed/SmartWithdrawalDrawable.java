package unnamed;

/**
 * Backgrounds of the withdrawal token statuses under the names the code reads them by.
 */
public final class SmartWithdrawalDrawable {
    public static final int bg_token_status_active = unnamed.R.drawable.bg_token_status_active;
    public static final int bg_token_status_used = unnamed.R.drawable.bg_token_status_used;
    public static final int bg_token_status_inactive = unnamed.R.drawable.bg_token_status_inactive;
}
