package unnamed;

/**
 * Colours of the transfer screens: AMOUNT is the amount field's text, hint and underline on the transfer home page.
 */
public final class TransferColors {
    public static final int AMOUNT = unnamed.R.color.amountText;
}
