package unnamed

object ProviderRegistry {
    /**
     * Built once, on first access to this object. Every setup call runs then, left to right in
     * list order. The list is read-only, so a new provider must be added here.
     */
    val providers = listOf(
            BlueB2BConfig.blueB2BConfig,
            setUpGeneralSettings(),
            activateDigitalParameters(),
            setupConfig(),
            setupExtraMenu(),
            setUpAccountsConfiguration(),
            setUpAccountsSdkConfig(),
            setUpCardsModule(),
            setUpCoachModule(),
            setUpContactModule(),
            setUpLoginConfig(),
            setUpYvConfig(),
            setUpProfileB2bConfig(),
            setupPromoConfig(),
            setUpFraudConfig(),
            setupSecurpassConfig(),
            setUpSettingsSection(),
            setUpOperationsConfig(),
            InterstitialConfig.interstitialConfig,
            SubscriptionModuleDefaultInitializer.subscriptionModuleConfig,
            SubscriptionManagementModuleDefaultInitializer.subscriptionManagementModuleConfig,
            setUpInAppReviewFeature(),

            setupOperationConfig(),
            setupTraysConfig(),
            setupPaymentFeatures(),
            setUpDigitalCommunications(),
            InsurancesB2BConfig.insuranceB2BConfig,
            setUpSdkConfig(),
            setUpDirectDebit(),
            AoConfig.aoConfig
    )
}
