package unnamed;

/**
 * Illustrations of the transfer limits screen: no eligible account, and a failed load.
 */
public final class IllustrationRes {
    public static final int noEligibleAccount = unnamed.R.drawable.transfer_empty_state;
    public static final int error = unnamed.R.drawable.error_illustration;
}
