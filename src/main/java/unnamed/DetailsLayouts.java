package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class DetailsLayouts {
    public static final int details = unnamed.R.layout.details;
}
