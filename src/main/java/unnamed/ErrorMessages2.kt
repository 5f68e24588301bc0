package unnamed

/**
 * Initialised once on first access, when every listed endpoint object is loaded too.
 */
object ErrorMessages2 {
    /**
     * Map plus keeps insertion order, and on a duplicate key the later map's value replaces the
     * earlier one. Reordering the terms can therefore change which string a key resolves to. Each
     * plus builds a new map, but only once at initialisation. The result is a read-only map shared
     * by all callers.
     */
    val messages: Map<TextSource, String> =
        ApplicationEndpoints.endpoints +
                ContractEndpoints.endpoints +
                CardEndpoints.endpoints +
                LoanEndpoints.endpoints +
                PhoneRequestUrls.phoneRequestUrls +
                EndpointUrls.endpoints +
                CustomizedContractsEndpoints.endpoints +
                CustomerSynthesisUrls.urls +
                InterstitialEndpoints.endpoints +
                PhysicalPersonEndpoints.endpoints +
                SecurPassEndpoints.endpoints +
                TransferEndpoints.endpoints +
                SubscriptionUrls.urls +
                UserEndpoints.endpoints +
                SavingsEndpoints.endpoints +
                LegalEntityUrls.urlTemplates +
                EndpointPaths.paths +
                PaymentEndpoints.endpoints +
                SynthesisUrls.urlTemplates +
                PfmEndpoints3.endpoints +
                RevolvingCreditUrls.urls +
                EndpointPaths2.endpoints +
                AgencyEndpoints.endpointPaths +
                PendingTraysEndpoints.pendingTraysUrls +
                CashWithdrawEndpoints.endpoints +
                DigitalCardPaths.paths +
                DocumentCollectionUrls.urls +
                TransactionSearchPaths.searchPaths +
                ConsentNoticeEndpoints.endpoints +
                AugmentedSynthesisViewFilterUrls.endpoints +
                AccountUrls.endpoints +
                DebitingEndpoints.endpoints +
                ProfileEndpoints.endpoints +
                OperationEndpoints.endpoints +
                EventUrls.urls +
                PurchaseUrlRegistry.endpoints +
                DocumentEndpoints.endpoints +
                SignatureUrls.urlTemplates +
                SignatureBookRoutes.routes +
                AccountEndpoints.endpoints +
                TransactionUrlPaths.endpoints +
                CheckbookEndpoints.endpoints +
                NotificationEndpoints.endpoints +
                LifeInsuranceEndpoints2.endpoints +
                PfmEndpoints2.endpoints +
                HomeLoanEndpoints.endpoints +
                LifeInsuranceEndpoints.endpoints +
                FundingAllocationUrls.urlMap +
                DocumentOcrPaths.endpoints
}
