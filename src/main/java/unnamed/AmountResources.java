package unnamed;

/**
 * Resource ids under the names the code reads them by: the colour attributes of a merchant's
 * amount (colorAttr for positive and zero amounts, spacing for negative ones).
 */
public final class AmountResources {
    public static final int colorAttr = android.R.attr.textColorPrimary;
    public static final int spacing = ThemeAttrs.negativeAmountColor;
}
