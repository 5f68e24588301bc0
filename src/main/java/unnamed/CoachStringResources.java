package unnamed;

/**
 * Texts of the coach transactions alert settings under the names the code reads them by.
 */
public final class CoachStringResources {
    public static final int alert_transactions_default = unnamed.R.string.coach_notification_transactions_title;
    public static final int TOAST_SAVING = unnamed.R.string.savingInProgress;
    public static final int TOAST_ERROR = unnamed.R.string.savingFailed;
    public static final int TOAST_DELETING = unnamed.R.string.deletionInProgress;
    public static final int TOAST_DELETE_ERROR = unnamed.R.string.deletionFailed;
}
