package unnamed;

/**
 * SecurPass screen strings.
 */
public final class SecurPassStrings {
    public static final int ineligibleTitle = R.string.securpass_ineligible_title;
}
