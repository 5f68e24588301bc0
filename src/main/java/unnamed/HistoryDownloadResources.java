package unnamed;

/**
 * The resources of the history download screen.
 */
public final class HistoryDownloadResources {
    public static final int TITLE = unnamed.R.string.history_download_title;
}
