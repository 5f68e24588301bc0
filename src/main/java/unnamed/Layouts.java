package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Layouts {
    public static final int activity_actuality = unnamed.R.layout.activity_actuality;
    public static final int coach_view_switch = unnamed.R.layout.coach_view_switch;
    public static final int itemExplanationImage = unnamed.R.layout.item_explanation_image;
    public static final int titleItem = unnamed.R.layout.title_item;
}
