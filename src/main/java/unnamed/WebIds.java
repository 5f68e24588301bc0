package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class WebIds {
    public static final int appBar = unnamed.R.id.appBar;
    public static final int progressBar = unnamed.R.id.progressBar;
    public static final int toolbar = unnamed.R.id.toolbar;
    public static final int webView = unnamed.R.id.webView;
}
