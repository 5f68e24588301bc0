package unnamed;

/**
 * Colour attributes of the explanations under the transfer form's rows.
 */
public final class ExplanationColors {
    public static final int explanation_error = unnamed.R.attr.colorError;
}
