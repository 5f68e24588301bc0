package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorIds {
    public static final int accountButtonIconColor = unnamed.R.color.accountButtonIconColor;
    public static final int accountButtonStyle = unnamed.R.color.accountButtonStyle;
    public static final int checkboxDisabled = unnamed.R.color.checkboxDisabled;
    public static final int colorSearchHeaderBackground = unnamed.R.color.colorSearchHeaderBackground;
    public static final int disabledTint = unnamed.R.color.disabledTint;
    public static final int enabledTint = unnamed.R.color.enabledTint;
    public static final int error = unnamed.R.color.error;
    public static final int linkIconTint = unnamed.R.color.linkIconTint;
    public static final int proStatusTextColor = unnamed.R.color.proStatusTextColor;
    public static final int search_picto_tint = unnamed.R.color.search_picto_tint;
    public static final int success = unnamed.R.color.success;
    public static final int tutorialAccent = unnamed.R.color.tutorialAccent;
    public static final int warning = unnamed.R.color.warning;
}
