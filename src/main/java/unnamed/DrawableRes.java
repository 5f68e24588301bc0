package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DrawableRes {
    public static final int AMOUNT_BACKGROUND = unnamed.R.drawable.amount_background;
    public static final int TUTO_ARROW = unnamed.R.drawable.tuto_arrow;
    public static final int s = unnamed.R.drawable.s;
}
