package unnamed;

/**
 * Resource ids under the names the SDK code reads them by.
 */
public final class ThemeAttributes {
    public static final int toolbarButtonColor = R.attr.toolbarButtonColor;

    private ThemeAttributes() {
    }
}
