package unnamed;

/**
 * Text appearance styles under the names the code reads them by.
 */
public final class TextAppearances {
    public static final int fonts_Body2 = unnamed.R.style.fonts_Body2;
    public static final int fonts_Title2_2 = unnamed.R.style.fonts_Title2_2;
    public static final int fonts_Title3 = unnamed.R.style.fonts_Title3;
}
