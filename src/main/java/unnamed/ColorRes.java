package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorRes {
    public static final int BACKGROUND = unnamed.R.color.BACKGROUND;
    public static final int ProgressButtonStyle = unnamed.R.color.ProgressButtonStyle;
    public static final int SafeSwitchStyle = unnamed.R.color.SafeSwitchStyle;
    public static final int usageHighlight = unnamed.R.color.usageHighlight;
}
