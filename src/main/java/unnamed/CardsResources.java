package unnamed;

/**
 * The fraud alert screens' title under the name the code reads it by.
 */
public final class CardsResources {
    public static final int title = unnamed.R.string.card_fraud_alert_title;
}
