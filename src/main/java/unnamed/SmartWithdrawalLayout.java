package unnamed;

/**
 * Layout ids of the smart withdrawal screens under the names the code reads them by.
 */
public final class SmartWithdrawalLayout {
    public static final int smart_withdrawal_detail_token_item = unnamed.R.layout.smart_withdrawal_detail_token_item;
}
