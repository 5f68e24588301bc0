package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ThemeAttrs {
    public static final int textInputLayoutStyle = unnamed.R.attr.textInputStyle;
    public static final int primaryColor = unnamed.R.attr.colorPrimary;
    public static final int secondaryColor = unnamed.R.attr.colorSecondary;
    public static final int errorColor = unnamed.R.attr.colorError;
    public static final int textColorPrimary = android.R.attr.textColorPrimary;
    public static final int positiveAmountColor = unnamed.R.color.positiveAmountColor;
    public static final int negativeAmountColor = unnamed.R.color.negativeAmountColor;
    public static final int documentIconColor = unnamed.R.color.documentIconColor;
}
