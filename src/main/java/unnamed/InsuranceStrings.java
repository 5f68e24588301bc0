package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class InsuranceStrings {
    public static final int bankingClientTitle = unnamed.R.string.insurance_banking_client_title;
    public static final int contractIdTitle = unnamed.R.string.insurance_contract_id_title;
    public static final int contractOriginTitle = unnamed.R.string.insurance_contract_origin_title;
    public static final int effectiveDateTitle = unnamed.R.string.insurance_effective_date_title;
    public static final int emptyListTitle = unnamed.R.string.insurance_empty_list_title;
    public static final int loadingError = unnamed.R.string.insurance_loading_error;
    public static final int subscriptionDateTitle = unnamed.R.string.insurance_subscription_date_title;
}
