package unnamed;

/**
 * Theme attributes of a balance shown in a screen header: primary for a positive or zero balance,
 * secondary for a negative one.
 */
public final class BalanceColors {
    public static final int primary = android.R.attr.textColorPrimary;
    public static final int secondary = android.R.attr.textColorSecondary;
}
