package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TransactionIcons {
    public static final int alternateIcon = unnamed.R.drawable.transaction_alternate_icon;
    public static final int defaultIcon = unnamed.R.drawable.transaction_default_icon;
    public static final int refundIcon = unnamed.R.drawable.transaction_refund_icon;
    public static final int transferIcon = unnamed.R.drawable.transaction_transfer_icon;
}
