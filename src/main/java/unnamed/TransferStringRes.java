package unnamed;

/**
 * Strings of the instant payment screen.
 */
public final class TransferStringRes {
    public static final int errorButtonText = unnamed.R.string.transfer_instant_payment_error_button;
    public static final int labelForDebitAccount = unnamed.R.string.transfer_instant_payment_debtor_label;
    public static final int labelForCreditAccount = unnamed.R.string.transfer_instant_payment_creditor_label;
    public static final int loadingMessage = unnamed.R.string.transfer_instant_payment_loading;
}
