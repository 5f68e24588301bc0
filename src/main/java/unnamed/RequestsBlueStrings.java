package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class RequestsBlueStrings {
    public static final int MODULE_TITLE = unnamed.R.string.MODULE_TITLE;
    public static final int sem_dialog_contact_button = unnamed.R.string.sem_dialog_contact_button;
    public static final int sem_dialog_ok_button = unnamed.R.string.sem_dialog_ok_button;
    public static final int signaturesTitle = unnamed.R.string.signaturesTitle;
    public static final int subscriptionlist_loading = unnamed.R.string.subscriptionlist_loading;
    public static final int subscriptionlist_subtitle = unnamed.R.string.subscriptionlist_subtitle;
}
