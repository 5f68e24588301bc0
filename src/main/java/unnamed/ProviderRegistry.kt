package unnamed

object ProviderRegistry {
    /**
     * Built once, on first access to this object. Every setup call runs then, left to right in
     * list order. The list is read-only, so a new provider must be added here.
     */
    val providers = listOf(
            blueB2bConfig,
            generalSettings,
            getDigitalParameters(),
            setupConfig(),
            ExtraMenuFeatures.extraMenu,
            accountsConfiguration,
            accountsSdkConfig,
            getCardsModule(),
            coachModule,
            contactBlueCollection,
            LoginFeatureConfig.getLoginConfig(),
            setUpYvConfig(),
            ProfileB2bModule.getProfileB2bConfig(),
            promoConfig,
            getConfig(),
            securpassConfig,
            settingsSection,
            setUpOperationsConfig(),
            interstitialConfig,
            getSubscriptionModule(),
            subscriptionManagementConfig,
            inAppReviewFeature,

            setupOperationConfig(),
            operationTraysViewDefaults,
            setupPaymentFeatures(),
            transferModule,
            digitalCommunicationFeature,
            InsurancesB2BConfig.config,
            featureConfigs,
            directDebitFeature,
            AoConfig.aoConfig
    )
}
