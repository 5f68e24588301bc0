package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Styleables {
    public static final int[] paginatedRecyclerView = unnamed.R.styleable.PaginatedRecyclerView;
    public static final int paginatedRecyclerViewThreshold = unnamed.R.styleable.PaginatedRecyclerView_loadThreshold;
}
