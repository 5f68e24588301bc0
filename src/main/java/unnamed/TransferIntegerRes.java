package unnamed;

/**
 * Integers of the instant payment screen.
 */
public final class TransferIntegerRes {
    public static final int debitAccountLabelLength = unnamed.R.integer.transfer_debit_account_label_length;
}
