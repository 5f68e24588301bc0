package unnamed;

/**
 * String ids of the smart withdrawal terms screen under the names the code reads them by.
 */
public final class EulaStrings {
    public static final int eula_check_box_title = unnamed.R.string.eula_check_box_title;
    public static final int eula_checkbox_label = unnamed.R.string.eula_checkbox_label;
}
