/*
 * Maps each configuration parameter to its slash-separated key path, grouped under the urlKeys or
 * Account prefix.
 */
package unnamed

enum class AccountsParamKey(private val paramKey: String) : TextProvider {

    AGGREGATION_TERMS_URL_KEY("urlKeys/accountAggregCguUrlKey"),
    MORTGAGE_WEBVIEW_URL_KEY("urlKeys/webViewMortgageUrlKey"),
    BPCE_PERSONAL_LOAN_URL_KEY("urlKeys/bpcePersonalLoanUrlKey"),
    BPCE_LEASE_CBM_URL_KEY("urlKeys/bpceLeaseCbmUrlKey"),
    BPCE_FACTOR_URL_KEY("urlKeys/bpceFactorUrlKey"),
    FUNDING_SYNTHESIS_PROMOTION_URL_KEY("urlKeys/fundingSynthesisPromotionUrlKey"),
    OPTIMIZATION_PAYMENT_URL_KEY("urlKeys/optimizationPaymentUrlKey"),
    IS_SORTING_BY_ACCOUNTING_DATE("Account/isSortedByAccountingDate"),
    SATISFACTION_SURVEY_RANDOM("Account/SatisfactionSurveyRandom"),
    AUGMENTED_PAGINATION_SIZE("Account/AugmentedPaginationSize"),
    CLASSIC_PAGINATION_SIZE("Account/ClassicPaginationSize");

    /**
     * Serves the entry as TextProvider text; for example, CLASSIC_PAGINATION_SIZE yields
     * Account/ClassicPaginationSize.
     */
    override fun getText(): String = paramKey
}
