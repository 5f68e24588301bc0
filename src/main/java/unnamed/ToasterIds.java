package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ToasterIds {
    public static final int emptyState = unnamed.R.id.emptyState;
    public static final int footer = unnamed.R.id.footer;
    public static final int message = unnamed.R.id.message;
    public static final int progressBar = unnamed.R.id.progressBar;
    public static final int recyclerView = unnamed.R.id.recyclerView;
    public static final int refresh = unnamed.R.id.refresh;
    public static final int shimmer = unnamed.R.id.shimmer;
}
