package unnamed;

/**
 * Texts of the professional profile module.
 */
public final class ProfileB2bStrings {
    public static final int PROFILE_B2B_TITLE = R.string.profile_b2b_title;
}
