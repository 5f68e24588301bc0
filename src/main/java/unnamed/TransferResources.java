package unnamed;

/**
 * Title of the Wise quote screen.
 */
public final class TransferResources {
    public static final int quoteTitle = unnamed.R.string.transfer_wise_quote_title;
}
