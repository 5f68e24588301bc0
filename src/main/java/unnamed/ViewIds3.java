package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ViewIds3 {
    public static final int A0 = unnamed.R.id.toolbar;
    public static final int d0 = unnamed.R.id.progressBar;
    public static final int f0 = unnamed.R.id.recyclerView;
    public static final int g = unnamed.R.id.appBar;
    public static final int z0 = unnamed.R.id.toasterProgressBar;
}
