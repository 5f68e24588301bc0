package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class StringArrays {
    public static final int airship_url_allow_list = unnamed.R.array.airship_url_allow_list;
}
