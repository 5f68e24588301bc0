package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ScreenLayouts {
    public static final int listScreen = unnamed.R.layout.list_screen;
    public static final int profileForm = unnamed.R.layout.profile_form;
}
