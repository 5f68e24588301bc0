package unnamed;

/**
 * The cards plurals under the names the code reads them by.
 */
public final class Plurals {
    public static final int cardFraudAlertConfirmationInfo = unnamed.R.plurals.card_fraud_alert_confirmation_info;
}
