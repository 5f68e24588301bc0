package unnamed;

/**
 * Strings of the e-mail update and incitement screens.
 */
public final class EmailStringIds {
    public static final int currentEmailFormat = R.string.email_current_format;
    public static final int emailChangeTitle = R.string.email_change_title;
    public static final int emailSuccessToolbarTitle = R.string.email_success_toolbar_title;
    public static final int emailSuccessTitle = R.string.email_success_title;
    public static final int emailSuccessDescription = R.string.email_success_description;
    public static final int emailUpdateLoading = R.string.email_update_loading;
    public static final int emailIncitementLoading = R.string.email_incitement_loading;
}
