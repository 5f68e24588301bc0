package unnamed;

/**
 * View ids of the history lists under the names the code reads them by.
 */
public final class HistoryViewIds {
    public static final int dateText = unnamed.R.id.dateText;
}
