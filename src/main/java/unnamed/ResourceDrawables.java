package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ResourceDrawables {
    public static final int default_settings_icon = unnamed.R.drawable.default_settings_icon;
    public static final int iconError = unnamed.R.drawable.transfer_life_insurance_error;
    public static final int iconEmpty = unnamed.R.drawable.transfer_life_insurance_empty;
    public static final int illustration_error = unnamed.R.drawable.error_illustration;
}
