package unnamed

import fr.lantabex.pulsar.sdkblue.configuration.sdkBlueModule
import fr.lantabex.pulsar.subscriptionmanagement.configuration.myRequestsQualifier
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Same features, in the same order, as the first entries of koinModules.
 */
val featureModules: List<FeatureModule> = listOf(
        sdkBlueFeature,
        budgetFeature,
        documentsFeature,
        messagingFeature,
        mandatesFeature,
        paymentsFeature,
        enrollmentFeature
)

/**
 * Koin definitions for the app. Entries mirror featureModules one for one, except the trailing
 * inline module.
 */
val koinModules: List<Module> = listOf(
        sdkBlueModule,
        budgetModule,
        documentsModule,
        messagingModule,
        mandatesModule,
        paymentsModule,
        enrollmentModule,
        module {
            // Exposes the qualified use case as the default binding
            single { get<MyRequestsUseCase>(myRequestsQualifier) }
        }
)

val brandSettings = BrandSettings()

val resourceUrls: Map<ResourceKey, String> = mergeResources(commonResources, proResources)

/**
 * Enables or disables the feature flags used by this application.
 */
fun FeatureConfiguration.configureFeatures() {
    loginFeature().apply {
        setEnabled(LoginFlag.REQUIRE_BANK_SELECTION, true)
        setEnabled(LoginFlag.REDIRECT_PRIVATE_USERS, true)
    }
    coreFeature().apply {
        setEnabled(CoreFlag.IS_PRO_APP, true)
        setEnabled(CoreFlag.DISPLAY_WAPI_KEY, true)
    }
    extraMenuFeature().apply {
        setEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_SUBSCRIPTION, true)
        setEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_REQUESTS, true)
        setEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_PAYMENT_METHOD, true)
    }
    contactFeature().setEnabled(ContactFlag.MAIL_TO_CUSTOM, true)
    accountsFeature().apply {
        setEnabled(AccountsFlag.MORTGAGE_REDIRECTION_ENABLED, true)
        setEnabled(AccountsFlag.ACCOUNT_LIST_HEADER, true)
        setEnabled(AccountsFlag.ACCOUNT_SEARCH, true)
        setEnabled(AccountsFlag.CLASSIC_OPERATION_SEARCH, true)
        setEnabled(AccountsFlag.CLASSIC_OPERATION_DATE_INTERVAL, true)
        setEnabled(AccountsFlag.CLASSIC_DETAIL_VIEW_OPERATION, true)
    }
    transferFeature().apply {
        // Written as false while IS_PRO_APP is true, so the pro indicator stays off in transfers.
        setEnabled(TransferFlag.DISPLAY_PRO_INDICATOR, false)
        setEnabled(TransferFlag.PAYEE_NEW_ADD_INFORMATION, true)
    }
    cardsFeature().apply {
        setEnabled(CardsFlag.CARD_FEATURE_PAYMENT_METHOD_WITHDRAWAL, true)
        setEnabled(CardsFlag.CARD_FEATURE_ALERT_AND_NOTIFICATION, true)
    }
    settingsFeature().setEnabled(SettingsFlag.ALERTS_AND_NOTIFICATIONS, true)
    // Set to false, keeping the fraud update-password button off.
    securpassFeature().setEnabled(SecurpassFlag.SECURPASS_FRAUD_UPDATE_PASSWORD_BUTTON, false)
    directDebitFeature().setEnabled(DirectDebitFlag.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED, true)
    profileFeature().apply {
        setEnabled(ProfileFlag.PROFILE_FEATURE_REQUIRE_BANK_CODE, true)
        setEnabled(ProfileFlag.PROFILE_FEATURE_REQUIRE_PRIVATE_EMAIL, true)
    }
}
