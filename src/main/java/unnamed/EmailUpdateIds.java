package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class EmailUpdateIds {
    public static final int fragmentContainer = unnamed.R.id.fragmentContainer;
}
