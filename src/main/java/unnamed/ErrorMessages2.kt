/*
 * Builds a single lookup table from TextSource keys to strings by joining many endpoint and URL
 * tables defined elsewhere.
 */
package unnamed

object ErrorMessages2 {
    /**
     * The plus chain is evaluated left to right, and each plus builds a new map, so when two
     * tables share a key the later table's value wins. Starting from an empty typed map fixes the
     * result as Map<TextSource, String>. The whole chain runs once, when the object is first
     * accessed.
     */
    val messages: Map<TextSource, String> =
        emptyMap<TextSource, String>() +
                cardEndpoints +
                getPhoneRequestUrls() +
                EndpointUrls.ENDPOINTS +
                customizedContractsEndpoints +
                customerSynthesisUrls +
                getEndpoints() +
                physicalPersonEndpoints +
                personsEndpoints +
                contextEndpoints +
                SecurPassEndpoints.endpoints +
                TransferEndpoints.endpoints +
                SubscriptionUrls.urls +
                userEndpoints +
                legalEntityUrls +
                EndpointPaths.paths +
                synthesisUrls +
                PfmEndpoints3.endpoints +
                PfmEndpoints.endpoints +
                revolvingCreditUrls +
                agentEndpoints +
                AgencyEndpoints.endpointPaths +
                PendingTraysEndpoints.getPendingTraysUrls() +
                CASH_WITHDRAW_ENDPOINTS +
                DigitalCardPaths.paths +
                DocumentCollectionUrls.urls +
                searchPaths +
                consentNoticeEndpoints +
                augmentedSynthesisViewFilterEndpoints +
                AccountEndpoints2.endpoints +
                DebitingEndpoints.endpoints +
                mandateEndpoints +
                OperationEndpoints.endpoints +
                eventUrls +
                PurchaseUrlRegistry.endpoints +
                signatureUrls +
                routes +
                ACCOUNT_ENDPOINTS +
                TransactionUrlPaths.endpoints +
                CheckbookEndpoints.endpoints +
                NotificationEndpoints.endpoints +
                lifeInsuranceEligibilityEndpoints +
                pfmEndpoints +
                HomeLoanEndpoints.endpoints +
                lifeInsuranceEndpoints +
                urlMap +
                DocumentOcrPaths.endpoints +
                ServiceEndpoints.endpoints +
                resourceTypeUrls
}
