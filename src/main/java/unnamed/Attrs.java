package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Attrs {
    public static final int dividerColor = com.google.android.material.R.attr.dividerColor;
}
