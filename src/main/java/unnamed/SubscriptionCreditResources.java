package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SubscriptionCreditResources {
    public static final int header = unnamed.R.string.subscription_credit_header;
}
