package unnamed;

/**
 * View ids of the action buttons layout.
 */
public final class ActionButtonsIds {
    public static final int appBar = R.id.appBar;
    public static final int card = R.id.card;
    public static final int firstButton = R.id.firstButton;
    public static final int image = R.id.image;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdButton = R.id.thirdButton;
    public static final int toolbar = R.id.toolbar;
}
