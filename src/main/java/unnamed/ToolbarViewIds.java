package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ToolbarViewIds {
    public static final int appBar = unnamed.R.id.appBar;
    public static final int recyclerView = unnamed.R.id.recyclerView;
    public static final int toolbar = unnamed.R.id.toolbar;
}
