package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TitleResources {
    public static final int aggregationTerms = unnamed.R.string.aggregationTerms;
    public static final int cardFraudAlertConfirmation = unnamed.R.string.cardFraudAlertConfirmation;
}
