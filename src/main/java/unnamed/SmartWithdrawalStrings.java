package unnamed;

/**
 * String ids of the smart withdrawal subscription screens under the names the code reads them by.
 */
public final class SmartWithdrawalStrings {
    public static final int eulaTitle = unnamed.R.string.smart_withdrawal_eula_title;
    public static final int forgiveCodeError = unnamed.R.string.smart_withdrawal_forgive_code_error;
    public static final int subscriptionAmount = unnamed.R.string.smart_withdrawal_subscription_amount;
    public static final int subscriptionDate = unnamed.R.string.smart_withdrawal_subscription_date;
    public static final int subscriptionDetail = unnamed.R.string.smart_withdrawal_subscription_detail;
    public static final int subscriptionNote = unnamed.R.string.smart_withdrawal_subscription_note;
    public static final int subscriptionStatus = unnamed.R.string.smart_withdrawal_subscription_status;
}
