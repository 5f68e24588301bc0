package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ColorResources {
    public static final int DEFAULT = unnamed.R.color.DEFAULT;
    public static final int POSITIVE = unnamed.R.color.POSITIVE;
    public static final int TEXT_DEFAULT = unnamed.R.color.TEXT_DEFAULT;
    public static final int accountText = unnamed.R.color.accountText;
    public static final int alert = unnamed.R.color.alert;
    public static final int info_box_tint = unnamed.R.color.info_box_tint;
    public static final int neutral = unnamed.R.color.neutral;
    public static final int positive = unnamed.R.color.positive;
    public static final int proStatusBackground = unnamed.R.color.proStatusBackground;
    public static final int proStatusText = unnamed.R.color.proStatusText;
}
