/*
 * Enumerates subscription-management feature flags, each tied to a slash-separated parameter key
 * that the Titled title exposes. For example, OFFERS_FEATURE.title is
 * "SubscriptionManagement/MyOffersEnabled".
 */
package unnamed

enum class SubscriptionFeature(private val paramKey: String?) : Titled {
    OFFERS_FEATURE("SubscriptionManagement/MyOffersEnabled"),
    OFFERS_PRO_FEATURE("SubscriptionManagement/MyOffersProEnabled"),
    MY_REQUESTS_FEATURE("SubscriptionManagement/MyRequestsEnabled"),
    BROOM_WAGON_WITH_HOME_LOAN_ACTIVATED("SubscriptionManagement/BroomWagonWithHomeLoanActivated"),
    DISPLAY_BROOM_WAGON("SubscriptionManagement/DisplayBroomWagon"),
    HOME_LOAN_CONFIRM_RECEIPT_ENABLED("SubscriptionManagement/HomeLoanConfirmReceiptEnabled"),
    WAIT_FOR_CO_SIGNATORY_ACKNOWLEDGMENT("SubscriptionManagement/WaitForCoSignatoryAcknowledgment"),
    FETCH_DOCUMENTS_BY_SIGNATURE_FOLDER_ID("SubscriptionManagement/FetchDocumentsBySignatureFolderId");

    /**
     * Returns the key unchanged; the key is nullable by type, although every constant here passes
     * a non-null key.
     */
    override val title: String?
        get() = paramKey
}
