package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TransactionStrings {
    public static final int fourth_tab_title = unnamed.R.string.fourth_tab_title;
    public static final int futureDateTitle = unnamed.R.string.futureDateTitle;
    public static final int history_tab_title = unnamed.R.string.history_tab_title;
    public static final int pastDateTitle = unnamed.R.string.pastDateTitle;
    public static final int third_tab_title = unnamed.R.string.third_tab_title;
    public static final int upcoming_tab_title = unnamed.R.string.upcoming_tab_title;
}
