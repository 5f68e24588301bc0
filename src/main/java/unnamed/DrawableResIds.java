package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class DrawableResIds {
    public static final int coming_soon_illustration = R.drawable.coming_soon_illustration;
    public static final int default_navigation_icon = R.drawable.default_navigation_icon;

    private DrawableResIds() {
    }
}
