package unnamed;

/**
 * Layouts of the subscription credits list, under the names the code reads them by.
 */
public final class CreditLayoutIds {
    public static final int subscriptionCreditHeader = unnamed.R.layout.subscription_credit_header;
}
