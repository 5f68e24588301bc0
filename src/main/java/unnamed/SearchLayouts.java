package unnamed;

/**
 * Layout ids of the search rows under the names the code reads them by.
 */
public final class SearchLayouts {
    public static final int search_filter = unnamed.R.layout.search_filter;
}
