package unnamed;

/**
 * Icons of an info box, by severity.
 */
public final class InfoBoxDrawables {
    public static final int errorIcon = R.drawable.info_box_error_icon;
    public static final int primaryIcon = R.drawable.info_box_primary_icon;
    public static final int warningIcon = R.drawable.info_box_warning_icon;
}
