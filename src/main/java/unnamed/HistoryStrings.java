package unnamed;

/**
 * String ids of the history and search result headers under the names the code reads them by.
 */
public final class HistoryStrings {
    public static final int noResultHeader = unnamed.R.string.search_results_count_zero;
    public static final int singleResultHeader = unnamed.R.string.search_results_count_one;
    public static final int resultsWithTotalHeader = unnamed.R.string.search_results_count_other_with_amount;
    public static final int resultsHeader = unnamed.R.string.search_results_count_other;
}
