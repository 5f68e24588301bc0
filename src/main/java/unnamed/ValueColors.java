package unnamed;

/**
 * Theme colours of the values of a detail.
 */
public final class ValueColors {
    public static final int expiringSoon = R.attr.colorError;
}
