package unnamed;

/**
 * Drawables of the direct debit screens under the names the code reads them by.
 */
public final class DrawableResource {
    public static final int errorIcon = unnamed.R.drawable.direct_debit_error_icon;
    public static final int warningIcon = unnamed.R.drawable.direct_debit_warning_icon;
    public static final int mandateImage = unnamed.R.drawable.direct_debit_mandate_image;
    public static final int mandateValidationImage = unnamed.R.drawable.direct_debit_mandate_validation_image;
    public static final int ic_badge_action_required = unnamed.R.drawable.ic_badge_action_required;
    public static final int ic_badge_new = unnamed.R.drawable.ic_badge_new;
}
