package unnamed;

/**
 * Texts of the success modal of a Paylib transfer to a payee not enrolled in Paylib.
 */
public final class TitleStrings {
    public static final int toolbar_title = unnamed.R.string.transfer_paylib_not_enrolled_title;
    public static final int toolbar_subtitle = unnamed.R.string.transfer_paylib_not_enrolled_subtitle;
}
