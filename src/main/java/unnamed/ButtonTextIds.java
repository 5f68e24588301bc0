package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ButtonTextIds {
    public static final int button = unnamed.R.id.button;
    public static final int subtitle = unnamed.R.id.subtitle;
    public static final int title = unnamed.R.id.title;
}
