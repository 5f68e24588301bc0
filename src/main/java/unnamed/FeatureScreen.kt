/*
 * Lists feature keys as an enum. Each constant carries a slash-separated key, group before the
 * slash, which the Titled title property returns unchanged. All constants except the Coach ones
 * use the Account group, and three carry no key at all.
 */
package unnamed

/**
 * paramKey is private, so callers reach the key only through title. Declaration order sets ordinal
 * and values() order, so inserting a constant mid-list shifts the ordinals of every constant after
 * it.
 */
enum class FeatureScreen(private val paramKey: String?) : Titled {
    TRANSACTION_LIST("Account/TransactionList"),
    TRANSACTION_DETAIL("Account/TransactionDetail"),
    RECATEGORIZATION("Account/Recategorization"),
    MULTIPLE_RECATEGORIZATION("Account/MultipleRecategorization"),
    GLOBAL_CARD_PAYMENT_TRANSACTION("Account/GlobalCardPaymentTransaction"),
    HOOK_TRANSFER("Account/HookTransfer"),
    HOOK_CARD("Account/HookCard"),
    HOOK_DIRECT_DEBIT("Account/HookDirectDebit"),
    TRANSACTION_DETAIL_MAP("Account/TransactionDetailMap"),
    TRANSACTION_DETAIL_TAGS("Account/TransactionDetailTags"),

    TRANSACTION_FILTER("Account/TransactionFilter"),
    TRANSACTION_DETAIL_ASSIGNMENT("Account/TransactionDetailAssignment"),
    /**
     * title returns the key, not the constant name: TRANSACTION_ORDERING yields
     * Account/TransactionsOrdering, with the extra s.
     */
    TRANSACTION_ORDERING("Account/TransactionsOrdering"),

    AGGREGATION_ADD_BANK("Account/AggregationAddBank"),
    AGGREGATION_ADD_ACCOUNT("Account/AggregationAddAccount"),
    AGGREGATION_MODIFY_ID("Account/AggregationModifyId"),
    AGGREGATION_DELETE_BANK("Account/AggregationDeleteBank"),
    AGGREGATION_DELETE_PRODUCT("Account/AggregationDeleteProduct"),
    /**
     * This key drops the Aggregation prefix the constant name has, so title gives
     * Account/DownloadTerms.
     */
    AGGREGATION_DOWNLOAD_TERMS("Account/DownloadTerms"),
    AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS("Account/AggregationConfigExternalAccounts"),
    AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE("Account/AggregationSelectAccountBusinessType"),

    SEARCH_SINGLE("Account/SearchSingle"),
    SEARCH_MULTI("Account/SearchMulti"),

    ACCOUNT_SEARCH("Account/AccountSearch"),
    ADVANCED_SEARCH("Account/AdvancedSearch"),
    DISPLAY_CASDEN_POINTS("Account/DisplayCasdenPoints"),
    DISPLAY_TOTAL_BALANCE("Account/DisplayTotalBalance"),
    SYNCHRO_PFM("Account/SynchroPfm"),
    SHOW_EXTERNAL_ACCOUNTS("Account/ShowExternalAccounts"),
    /**
     * Keys keep their casing as written, so this one reports a lowercase show after the slash,
     * unlike most of its neighbours.
     */
    SHOW_ADVANCED_BANKING_INCITEMENT("Account/showAdvancedBankingIncitement"),
    USER_PREFERENCES("Account/UserPreferences"),
    SYNTHESIS_PULL_TO_REFRESH("Account/SynthesisPullToRefresh"),
    MARKETPLACE_ENABLED("Account/MarketplaceEnabled"),
    REVOLVING_CREDIT_REDIRECTION_ENABLED("Account/RevolvingCreditRedirectionEnabled"),

    FETCH_REVOLVING_CREDIT_BALANCE("Account/FetchRevolvingCreditBalance"),
    DISPLAY_RIB_IBAN("Account/DisplayRibIban"),
    OPERATION_TICKING("Account/OperationTicking"),
    DOWNLOAD_RIB_IBAN("Account/DownloadRibIban"),
    DOWNLOAD_HISTORY("Account/DownloadHistory"),
    DOWNLOAD_HISTORY_CLASSIC("Account/DownloadHistoryClassic"),
    PRO_TRANSACTION("Account/ProTransaction"),

    DESYNCHRONIZATION_MESSAGE("Account/DesynchronizationMessage"),
    DESYNCHRONOZATION_MESSAGE_SAVING("Account/DesynchronizationMessageSaving"),

    // Custom views
    CUSTOM_VIEWS_DISPLAY("Account/CustomViewsDisplay"),
    ORGANIZE_VIEWS("Account/OrganizeViews"),

    // Mortgage
    MORTGAGE_REDIRECTION_ENABLED("Account/MortgageRedirectionEnabled"),
    MORTGAGE_DETAIL("Account/MortgageDetail"),

    FORCE_CLASSIC_SYNTHESIS("Account/ForceClassicSynthesis"),
    ADVANCED_SETTINGS("Account/AdvancedSettings"),
    CLASSIC_VIEW("Account/ClassicView"),
    CLASSIC_DETAIL_VIEW_OPERATION("Account/ClassicDetailViewOperation"),
    CLASSIC_TRANSACTION_LIST("Account/ClassicTransactionList"),
    CLASSIC_CREDIT_CARD_LIST("Account/ClassicCreditCardList"),
    CLASSIC_CREDIT_CARD_TRANSACTION_LIST("Account/ClassicCreditCardTransactionList"),
    CLASSIC_UPCOMING("Account/ClassicUpcoming"),
    /**
     * A null key makes title null for this constant, so code that reads title has to handle null.
     */
    CLASSIC_UPCOMING_WITHOUT_SYNTHESIS(null),
    /**
     * This constant and the next map to OperationSearch and OperationListFilter, so their keys
     * share no Classic prefix with their names.
     */
    CLASSIC_OPERATION_SEARCH("Account/OperationSearch"),
    CLASSIC_OPERATION_FILTER("Account/OperationListFilter"),
    CLASSIC_OPERATION_DATE_INTERVAL("Account/OperationDateInterval"),

    PERSONAL_LOAN_ENABLED("Account/PersonalLoanEnabled"),

    OVERDRAFT_PRO_DISPLAY("Account/OverdraftProDisplay"),
    DISPLAY_AUTHORIZED_OVERDRAFT_WHEN_ZERO("Account/DisplayAuthorizedOverdraftWhenZero"),

    ACTIVATION_POSTPAYMENT("Account/ActivationPostpayment"),
    ACTIVATION_OPTIMIZATION_PAYMENT("Account/ActivationOptimizationPayment"),

    BPCE_PERSONAL_LOAN("Account/BpcePersonalLoan"),

    TRANSACTION_FILTER_TAG("Account/TransactionFilterTag"),
    ACCOUNT_LIST_HEADER("Account/AccountListHeader"),
    /**
     * This is the second of the three keyless constants, and its title is null.
     */
    INTERNAL_CUSTOM_VIEW_EDITABLE(null),

    MAIN_SETTINGS("Account/MainSettings"),

    /**
     * These keys and several below start lowercase after the slash, for example
     * Account/foreignCurrencyAmount, and title keeps them that way.
     */
    FOREIGN_CURRENCY_AMOUNT("Account/foreignCurrencyAmount"),
    FOREIGN_CURRENCY_DETAILS("Account/foreignCurrencyDetails"),

    BPCE_LEASE_CBM("Account/bpceLeaseCbm"),

    BPCE_FACTOR("Account/bpceFactor"),

    CAN_MODIFY_INTERNAL_ACCOUNTS("Account/canModifyInternalAccounts"),

    DISPLAY_SAVING_DETAILS_TAB("Account/DisplaySavingDetailsTab"),

    DISPLAY_CURRENT_DETAILS_TAB("Account/DisplayCurrentDetailsTab"),

    PRO_FUNDING_DETAILS("Account/ProFundingDetails"),

    CARD_COLLECTION_DETAIL("Account/CardCollectionDetail"),

    DISPLAY_GLOBAL_DEFERRED_DEBIT("Account/DisplayGlobalDeferredDebit"),

    LIFE_INSURANCE_BPCE_VIE_BALANCE("Account/LifeInsuranceBpceVieBalance"),

    DISPLAY_INTERSTITIEL_OAV("Account/DisplayInterstitielOav"),

    FUNDING_SYNTHESIS_PROMOTION("Account/FundingSynthesisPromotion"),
    DSP2_AGGREGATION("Account/Dsp2Aggregation"),
    FUNDING_SYNTHESIS_PROMOTION_PRO("Account/FundingSynthesisPromotionPro"),

    SATISFACTION_SURVEY_ACCOUNT("Account/SatisfactionSurveyAccount"),

    /**
     * This is the third keyless constant, so its title is null too.
     */
    CARD_INCUR_DETAIL_LOAD_BANK(null),

    // Coach
    COACH_FEATURE_ACTIVATION("Coach/CoachFeature"),
    /**
     * This constant and its two neighbours use the Coach/ prefix. The one above maps to
     * Coach/CoachFeature, without Activation.
     */
    COACH_FEATURE_FROM_SETTINGS("Coach/CoachFeatureFromSettings"),
    COACH_BALANCE_EVOLUTION("Coach/BalanceEvolution");

    /**
     * Reads paramKey on each access with no fallback to the constant name, so the three keyless
     * constants report null.
     */
    override val title: String?
        get() = paramKey
}
