package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoyaltyBlueStringIds {
    public static final int moduleName = unnamed.R.string.loyalty_blue_module_name;
}
