package unnamed;

/**
 * Feature titles.
 */
public final class FeatureStrings {
    public static final int smart_withdrawal_title = R.string.smart_withdrawal_title;
}
