package unnamed;

/**
 * Drawables of the instant payment screen.
 */
public final class TransferDrawableRes {
    public static final int amountFieldBackground = unnamed.R.drawable.transfer_amount_field_background;
}
