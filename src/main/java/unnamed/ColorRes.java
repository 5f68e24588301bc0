package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorRes {
    // Theme attributes and colours the toolkit widgets read through getColorFromAttr/resolveColor
    public static final int primary = unnamed.R.attr.colorPrimary;
    public static final int accent = unnamed.R.attr.colorAccent;
    public static final int error = unnamed.R.attr.colorError;
    public static final int primaryIconTint = unnamed.R.attr.colorOnPrimary;
    public static final int warning = unnamed.R.color.warning;
    public static final int pulsar_secondary = unnamed.R.color.pulsar_secondary;
    public static final int BACKGROUND = unnamed.R.color.BACKGROUND;
    public static final int ProgressButtonStyle = unnamed.R.attr.materialButtonStyle;
    public static final int SafeSwitchStyle = unnamed.R.attr.materialSwitchStyle;
    public static final int usageHighlight = unnamed.R.color.usageHighlight;
}
