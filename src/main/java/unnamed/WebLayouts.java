package unnamed;

/**
 * Layout ids under the names the code reads them by.
 */
public final class WebLayouts {
    public static final int appBarToolbar = unnamed.R.layout.app_bar_toolbar;
    public static final int requestItem = unnamed.R.layout.action_card;
    public static final int webPage = unnamed.R.layout.web_page;
    public static final int documentItem = unnamed.R.layout.document_item;
}
