package unnamed;

/**
 * Text appearances of the withdrawal token statuses under the names the code reads them by.
 */
public final class SmartWithdrawalStyle {
    public static final int text_token_status_active = unnamed.R.style.SmartWithdrawal_TokenStatus_Active;
    public static final int text_token_status_used = unnamed.R.style.SmartWithdrawal_TokenStatus_Used;
    public static final int text_token_status_inactive = unnamed.R.style.SmartWithdrawal_TokenStatus_Inactive;
}
