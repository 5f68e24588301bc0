package unnamed;

/**
 * String ids of the withdrawal tokens under the names the code reads them by.
 */
public final class SmartWithdrawalString {
    public static final int token_title = unnamed.R.string.smart_withdrawal_token_title;
    public static final int token_amount = unnamed.R.string.smart_withdrawal_token_amount;
    public static final int token_validity_active = unnamed.R.string.smart_withdrawal_token_validity_active;
    public static final int token_validity_used = unnamed.R.string.smart_withdrawal_token_validity_used;
    public static final int token_validity_deleted = unnamed.R.string.smart_withdrawal_token_validity_deleted;
    public static final int token_validity_expired = unnamed.R.string.smart_withdrawal_token_validity_expired;
    public static final int validity_unavailable_item = unnamed.R.string.smart_withdrawal_validity_unavailable_item;
}
