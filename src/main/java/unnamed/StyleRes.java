package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class StyleRes {
    public static final int discreet_text = unnamed.R.style.discreet_text;
}
