package unnamed;

/**
 * View ids of the detail screen layout (detail_screen).
 */
public final class DetailScreenIds {
    public static final int action_button = R.id.action_button;
    public static final int appBar = R.id.appBar;
    public static final int card_view = R.id.card_view;
    public static final int content_frame = R.id.content_frame;
    public static final int content_layout = R.id.content_layout;
    public static final int info_box = R.id.info_box;
    public static final int progress_bar = R.id.progress_bar;
    public static final int scroll_view = R.id.scroll_view;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
}
