package unnamed;

/**
 * Text appearances the widgets apply: the default one and the one of a verification code entry.
 */
public final class TextStyles {
    public static final int DEFAULT = unnamed.R.style.text_default;
    public static final int verificationEntry = unnamed.R.style.verification_entry;
}
