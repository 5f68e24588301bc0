/*
 * Assembles the app's setup: the feature configurations and the Koin modules to load, brand
 * settings, a resource URL map, and the feature-flag values applied to an AppConfiguration. The
 * two lists name their features in the same order, and the Koin list ends with an extra inline
 * module. configureFeatures only writes the flags it names, so any other flag keeps its current
 * value.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.configuration.sdkBlueModule
import fr.lantabex.pulsar.subscriptionmanagement.configuration.proposalFolderIdQualifier as myRequestsQualifier
import fr.lantabex.pulsar.subscriptionmanagement.domain.myrequests.useCase.MyRequestsUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AppConfiguration as FeatureConfiguration
import unnamed.CardFeature as CardsFlag
import unnamed.ContactParameter as ContactFlag
import unnamed.DirectDebitMandateFeature as DirectDebitFlag
import unnamed.ExtraMenuFeature as ExtraMenuFlag
import unnamed.FeatureFlag as CoreFlag
import unnamed.FeatureScreen as AccountsFlag
import unnamed.ModuleConfiguration as FeatureModule
import unnamed.ProfileFeature as ProfileFlag
import unnamed.SecurPassFlag as SecurpassFlag
import unnamed.SettingsFeature as SettingsFlag
import unnamed.TextSource as ResourceKey
import unnamed.TransferFeature as TransferFlag
import unnamed.UserAccessFeature2 as LoginFlag
import unnamed.directDebitFeature as mandatesFeature
import unnamed.directDebitModule as mandatesModule
import unnamed.documentsBlueDiModule as documentsModule
import unnamed.documentsBlueModule as documentsFeature
import unnamed.featureConfigs as sdkBlueFeature
import unnamed.findAccountsConfiguration as accountsFeature
import unnamed.findCardsModule as cardsFeature
import unnamed.findGeneralSettings as coreFeature
import unnamed.securpassModule as securpassFeature

/**
 * Entries follow the same feature order as koinModules below.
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
 * The inline module resolves the MyRequestsUseCase bound under myRequestsQualifier. If no loaded
 * module defines that qualified binding, Koin fails when the unqualified use case is first
 * resolved, not when the modules are loaded.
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

/**
 * Built once from the common and pro sets; mergeResources decides which value wins when both
 * define the same key.
 */
val resourceUrls: Map<ResourceKey, String> = mergeResources(commonResources, proResources)

/**
 * Enables or disables the feature flags used by this application.
 */
fun FeatureConfiguration.configureFeatures() {
    // Each block fetches one feature's configuration and sets its flags explicitly. Only two flags
    // in this function are set to false: the transfer pro indicator and the Securpass fraud
    // password button.
    loginFeature().apply {
        setFeatureEnabled(LoginFlag.REQUIRE_BANK_SELECTION, true)
        setFeatureEnabled(LoginFlag.REDIRECT_PRIVATE_USERS, true)
    }
    coreFeature().apply {
        setFeatureEnabled(CoreFlag.IS_PRO_APP, true)
        setFeatureEnabled(CoreFlag.DISPLAY_WAPI_KEY, true)
    }
    extraMenuFeature().apply {
        setFeatureEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_SUBSCRIPTION, true)
        setFeatureEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_REQUESTS, true)
        setFeatureEnabled(ExtraMenuFlag.EXTRA_MENU_FEATURE_PAYMENT_METHOD, true)
    }
    contactFeature().setFeatureEnabled(ContactFlag.MAIL_TO_CUSTOM, true)
    accountsFeature().apply {
        setFeatureEnabled(AccountsFlag.MORTGAGE_REDIRECTION_ENABLED, true)
        setFeatureEnabled(AccountsFlag.ACCOUNT_LIST_HEADER, true)
        setFeatureEnabled(AccountsFlag.ACCOUNT_SEARCH, true)
        setFeatureEnabled(AccountsFlag.CLASSIC_OPERATION_SEARCH, true)
        setFeatureEnabled(AccountsFlag.CLASSIC_OPERATION_DATE_INTERVAL, true)
        setFeatureEnabled(AccountsFlag.CLASSIC_DETAIL_VIEW_OPERATION, true)
    }
    transferFeature().apply {
        // Set to false while IS_PRO_APP is set to true above, because each flag is written on its
        // own.
        setFeatureEnabled(TransferFlag.DISPLAY_PRO_INDICATOR, false)
        setFeatureEnabled(TransferFlag.PAYEE_NEW_ADD_INFORMATION, true)
    }
    cardsFeature().apply {
        setFeatureEnabled(CardsFlag.CARD_FEATURE_PAYMENT_METHOD_WITHDRAWAL, true)
        setFeatureEnabled(CardsFlag.CARD_FEATURE_ALERT_AND_NOTIFICATION, true)
    }
    settingsFeature().setFeatureEnabled(SettingsFlag.ALERTS_AND_NOTIFICATIONS, true)
    securpassFeature().setFeatureEnabled(SecurpassFlag.SECURPASS_FRAUD_UPDATE_PASSWORD_BUTTON, false)
    // mandatesFeature is used as a value here, not called, and it is the same value listed in
    // featureModules.
    mandatesFeature.setFeatureEnabled(DirectDebitFlag.DIRECT_DEBIT_ACCOUNT_DEBITING_ENABLED, true)
    profileFeature().apply {
        setFeatureEnabled(ProfileFlag.PROFILE_FEATURE_REQUIRE_BANK_CODE, true)
        setFeatureEnabled(ProfileFlag.PROFILE_FEATURE_REQUIRE_PRIVATE_EMAIL, true)
    }
}
