package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AppStyles {
    public static final int AmountEditTextAppearance = unnamed.R.style.AmountEditTextAppearance;
}
