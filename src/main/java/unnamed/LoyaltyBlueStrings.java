package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoyaltyBlueStrings {
    public static final int planeteParainageTitle = unnamed.R.string.loyalty_blue_planete_parainage_title;
    public static final int verypopTitle = unnamed.R.string.loyalty_blue_verypop_title;
}
