/*
 * Gathers feature configurations into one list, built once on first access to the object. Entries
 * mix top-level values, object members and function calls, and each of those functions runs only
 * at that moment.
 */
package unnamed

object ProviderRegistry {
    /**
     * listOf keeps the given order, and iterating consumers see it. The element type is inferred
     * as the entries' common supertype.
     */
    val providers = listOf(
            blueB2bConfig,
            generalSettings,
            getDigitalParameters(),
            getContactModule(),
            ExtraMenuFeatures.extraMenu,
            accountsConfiguration,
            accountsSdkConfig,
            getCardsModule(),
            coachModule,
            contactBlueCollection,
            LoginFeatureConfig.getLoginConfig(),
            loyaltyBlueConfig,
            ProfileB2bModule.getProfileB2bConfig(),
            promoConfig,
            getConfig(),
            securpassConfig,
            settingsSection,
            smartWithdrawalFeature,
            interstitialConfig,
            getSubscriptionModule(),
            subscriptionManagementConfig,
            inAppReviewFeature,

            requestsBlueFeature,
            operationTraysViewDefaults,
            greenCoachConfig,
            transferModule,
            digitalCommunicationFeature,
            InsurancesB2BConfig.config,
            insurancesBlueConfig,
            featureConfigs,
            directDebitFeature,
            insurancesSdk
    )
}
