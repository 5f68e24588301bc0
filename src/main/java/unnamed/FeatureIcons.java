package unnamed;

/**
 * Drawable ids of the transfer feature items, under the names the code reads them by.
 */
public final class FeatureIcons {
    public static final int default_text_style = unnamed.R.drawable.default_text_style;
}
