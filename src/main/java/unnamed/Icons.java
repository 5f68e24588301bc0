package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Icons {
    public static final int legalCapacity = unnamed.R.drawable.legal_capacity_illustration;
}
