/*
 * Transfer feature flags, each exposing its optional parameter key as its Titled title. Keyed
 * entries use the form Transfer/<Name>. DISPLAY_PRO_INDICATOR, PAYEE_COUNTRY_SELECTION and
 * PAYEE_NEW_ADD_INFORMATION have no key, so their title is null.
 */
package unnamed

enum class TransferFeature(
    private val paramKey: String? = null
) : Titled {
    ACTIVATE_TRANSFER("Transfer/ActivateTransfer"),
    ADD_PAYEE("Transfer/AddPayee"),
    INSTANT_PAYMENT("Transfer/InstantPayment"),
    INSTANT_PAYMENT_EI("Transfer/InstantPaymentEI"),
    PAYLIB_PTOP("Transfer/Paylib"),
    TRANSFER_EPI("Transfer/Epi"),
    SCAN_IBAN("Transfer/ScanIban"),
    SCAN_IBAN_DOCUMENTS("Transfer/ScanIbanDoc"),
    INTERSTITIAL_PROMOTIONAL("Transfer/InterstitielPromo"),
    REVOLVING_CREDIT("Transfer/RevolvingCredit"),
    TRANSFER_WISE("Transfer/Wise"),
    ELIGIBILITY_V3("Transfer/TransferEligibilityV3"),
    TRANSFER_REQUEST_V2("Transfer/TransferRequestV2"),
    DISPLAY_PRO_INDICATOR,
    ACCOUNT_SELECTION_LEGAL_NOTICE("Transfer/DisplayDSP2Message"),
    TRANSFER_REQUEST_V2_USE_CREDITOR_OWNER_LABEL("Transfer/ActivateOwnerLabelRequestV2"),
    ACTIVATE_USER_FEEDBACK("Transfer/ActivateUserFeedback"),
    TRANSFER_SHARING("Transfer/InformCreditor"),
    TRANSFER_PRINT("Transfer/PrintSummary"),
    PAYEE_COUNTRY_SELECTION,
    PAYEE_NEW_ADD_INFORMATION,
    TRANSFER_DISPLAY_REFERENCE_DEBTOR_EDITION("Transfer/DisplayRefDebtorEdition"),
    TRANSFER_LIFE_INSURANCE("Transfer/LifeInsurance"),
    TRANSFER_LIMITS_CONSULTATION("Transfer/LimitsConsultation");

    /**
     * Returns paramKey unchanged; callers of title must handle null for the three entries declared
     * without a key.
     */
    override val title: String?
        get() = paramKey
}
