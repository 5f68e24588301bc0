package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SecurityLayoutIds {
    public static final int checkbox_item = unnamed.R.layout.checkbox_item;
}
