package unnamed;

/**
 * Strings of the transfer account buttons and account rows.
 */
public final class TransferStrings {
    public static final int transfer_account_id_label = unnamed.R.string.transfer_account_id_label;
    public static final int transfer_account_description = unnamed.R.string.transfer_account_description;
    public static final int transfer_simple_account_description = unnamed.R.string.transfer_simple_account_description;
    public static final int accountLabelWithReference = unnamed.R.string.transfer_account_label_with_reference;
    public static final int validityDate = unnamed.R.string.transfer_validity_date;
    public static final int validityDateTime = unnamed.R.string.transfer_validity_date_time;
}
