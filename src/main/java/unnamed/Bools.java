package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Bools {
    public static final int airship_in_production = unnamed.R.bool.airship_in_production;
}
