package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ScreenResources {
    public static final int aggregation_bank_list = unnamed.R.string.screen_aggregation_bank_list;
    public static final int payeeUpdate = unnamed.R.string.screen_payee_update;
}
