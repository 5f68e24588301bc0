package unnamed;

/**
 * Layout ids of the history lists under the names the code reads them by.
 */
public final class HistoryLayouts {
    public static final int dateHeaderItem = unnamed.R.layout.history_date_header_item;
}
