package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SubscriptionHelpStrings {
    public static final int subscriptionhelp_title = unnamed.R.string.subscriptionhelp_title;
}
