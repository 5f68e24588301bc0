package unnamed;

/**
 * Integers of the transfer creation screen.
 */
public final class IntegerIds {
    public static final int account_title_max_length = unnamed.R.integer.account_title_max_length;
}
