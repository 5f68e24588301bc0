package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DrawableResources {
    public static final int error_illustration = unnamed.R.drawable.error_illustration;
    public static final int foreignCurrencyDialogIllustration = unnamed.R.drawable.foreign_currency_dialog_illustration;
    public static final int proStatusBackground = unnamed.R.drawable.pro_status_background;
    public static final int status_error_illustration = unnamed.R.drawable.status_error_illustration;
}
