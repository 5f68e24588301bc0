package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PulsarStrings {
    public static final int generic_default_message = unnamed.R.string.generic_default_message;
}
