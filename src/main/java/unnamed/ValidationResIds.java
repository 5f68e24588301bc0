package unnamed;

/**
 * SecurPass in-band validation strings.
 */
public final class ValidationResIds {
    public static final int validationTitle = R.string.securpass_validation_title;
}
