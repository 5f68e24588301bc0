package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AppColors {
    public static final int edit_text_underline = unnamed.R.color.edit_text_underline;
}
