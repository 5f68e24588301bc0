package unnamed;

/**
 * View ids of the toaster item layout (toaster_item).
 */
public final class ToasterViewIds {
    public static final int appBar = R.id.appBar;
    public static final int button = R.id.button;
    public static final int card = R.id.card;
    public static final int checkBox = R.id.checkBox;
    public static final int content = R.id.content;
    public static final int messageView = R.id.messageView;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int titleView = R.id.titleView;
    public static final int toolbar = R.id.toolbar;
}
