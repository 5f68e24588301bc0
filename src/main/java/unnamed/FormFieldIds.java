package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class FormFieldIds {
    public static final int discreet_label = unnamed.R.id.discreet_label;
    public static final int divider = unnamed.R.id.divider;
    public static final int email_input = unnamed.R.id.email_input;
    public static final int email_layout = unnamed.R.id.email_layout;
    public static final int password_input = unnamed.R.id.password_input;
    public static final int password_layout = unnamed.R.id.password_layout;
    public static final int subtitle_label = unnamed.R.id.subtitle_label;
    public static final int text_input = unnamed.R.id.text_input;
}
