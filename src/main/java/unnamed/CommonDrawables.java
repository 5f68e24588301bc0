package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class CommonDrawables {
    public static final int deleteIcon = unnamed.R.drawable.delete_icon;
}
