/*
 * Builds the configuration of the "accounts" module and the accessors the app uses to read its
 * features. Four values are passed together into one ModuleConfiguration named "accounts": a
 * default flag map with every listed FeatureScreen entry set to false, a map from NavigationKey to
 * the activity class that opens it, a title, and each AccountsParamKey paired with an empty value.
 * The AppConfiguration extensions below answer feature questions through hasFeature. Some combine
 * several flags, and others add a check on account sub-family or synthesis type.
 * findAccountsConfiguration finds the module again by the same name, so the two names must stay in
 * step.
 */
package unnamed

import fr.lantabex.pulsar.accountsblueb2b.ui.home.AccountsBlueIntradayActivity
import fr.lantabex.pulsar.accounts.ui.aggregation.deeplink.AggregationDeeplinkActivity
import fr.lantabex.pulsar.accounts.ui.ribiban.RibIbanActivity
import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.accounts.ui.trading.TradingAndFinancialInvestmentActivity
import fr.lantabex.pulsar.promo.ui.newandtips.PromoNewsAndTipsActivity
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isCoachAvailable
import fr.lantabex.pulsar.sdk.ui.BaseActivity

/**
 * Default flag for each accounts screen or behaviour, and every entry listed here is false. mapOf
 * keeps the listed order, and a key listed twice would keep only its last value. A FeatureScreen
 * constant left out of this map has no default here.
 */
private val featureFlags = mapOf(
        FeatureScreen.TRANSACTION_LIST to false,
        FeatureScreen.TRANSACTION_DETAIL to false,
        FeatureScreen.RECATEGORIZATION to false,
        FeatureScreen.MULTIPLE_RECATEGORIZATION to false,
        FeatureScreen.GLOBAL_CARD_PAYMENT_TRANSACTION to false,
        FeatureScreen.HOOK_TRANSFER to false,
        FeatureScreen.HOOK_CARD to false,
        FeatureScreen.HOOK_DIRECT_DEBIT to false,
        FeatureScreen.TRANSACTION_DETAIL_MAP to false,
        FeatureScreen.TRANSACTION_DETAIL_TAGS to false,
        FeatureScreen.TRANSACTION_FILTER to false,
        FeatureScreen.TRANSACTION_ORDERING to false,
        FeatureScreen.TRANSACTION_DETAIL_ASSIGNMENT to false,
        FeatureScreen.AGGREGATION_ADD_BANK to false,
        FeatureScreen.AGGREGATION_ADD_ACCOUNT to false,
        FeatureScreen.AGGREGATION_MODIFY_ID to false,
        FeatureScreen.AGGREGATION_DELETE_BANK to false,
        FeatureScreen.AGGREGATION_DELETE_PRODUCT to false,
        FeatureScreen.AGGREGATION_DOWNLOAD_TERMS to false,
        FeatureScreen.AGGREGATION_SELECT_ACCOUNT_BUSINESS_TYPE to false,
        FeatureScreen.SEARCH_SINGLE to false,
        FeatureScreen.SEARCH_MULTI to false,
        FeatureScreen.ADVANCED_SEARCH to false,
        FeatureScreen.ACCOUNT_SEARCH to false,
        FeatureScreen.DISPLAY_CASDEN_POINTS to false,
        FeatureScreen.DISPLAY_TOTAL_BALANCE to false,
        FeatureScreen.SYNCHRO_PFM to false,
        FeatureScreen.SHOW_EXTERNAL_ACCOUNTS to false,
        FeatureScreen.SHOW_ADVANCED_BANKING_INCITEMENT to false,
        FeatureScreen.USER_PREFERENCES to false,
        FeatureScreen.AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS to false,
        FeatureScreen.SYNTHESIS_PULL_TO_REFRESH to false,
        FeatureScreen.MARKETPLACE_ENABLED to false,
        FeatureScreen.REVOLVING_CREDIT_REDIRECTION_ENABLED to false,
        FeatureScreen.FETCH_REVOLVING_CREDIT_BALANCE to false,
        FeatureScreen.DISPLAY_RIB_IBAN to false,
        FeatureScreen.OPERATION_TICKING to false,
        FeatureScreen.DOWNLOAD_RIB_IBAN to false,
        FeatureScreen.PRO_TRANSACTION to false,
        FeatureScreen.PRO_FUNDING_DETAILS to false,
        FeatureScreen.DESYNCHRONIZATION_MESSAGE to false,
        FeatureScreen.DESYNCHRONOZATION_MESSAGE_SAVING to false,
        FeatureScreen.CUSTOM_VIEWS_DISPLAY to false,
        FeatureScreen.ORGANIZE_VIEWS to false,
        FeatureScreen.ADVANCED_SETTINGS to false,
        FeatureScreen.CLASSIC_VIEW to false,
        FeatureScreen.CLASSIC_DETAIL_VIEW_OPERATION to false,
        FeatureScreen.CLASSIC_TRANSACTION_LIST to false,
        FeatureScreen.CLASSIC_CREDIT_CARD_LIST to false,
        FeatureScreen.CLASSIC_CREDIT_CARD_TRANSACTION_LIST to false,
        FeatureScreen.CLASSIC_UPCOMING to false,
        FeatureScreen.CLASSIC_UPCOMING_WITHOUT_SYNTHESIS to false,
        FeatureScreen.CLASSIC_OPERATION_SEARCH to false,
        FeatureScreen.CLASSIC_OPERATION_FILTER to false,
        FeatureScreen.CLASSIC_OPERATION_DATE_INTERVAL to false,
        FeatureScreen.PERSONAL_LOAN_ENABLED to false,
        FeatureScreen.MORTGAGE_REDIRECTION_ENABLED to false,
        FeatureScreen.MORTGAGE_DETAIL to false,
        FeatureScreen.OVERDRAFT_PRO_DISPLAY to false,
        FeatureScreen.ACTIVATION_POSTPAYMENT to false,
        FeatureScreen.ACTIVATION_OPTIMIZATION_PAYMENT to false,
        FeatureScreen.BPCE_PERSONAL_LOAN to false,
        FeatureScreen.TRANSACTION_FILTER_TAG to false,
        FeatureScreen.ACCOUNT_LIST_HEADER to false,
        FeatureScreen.INTERNAL_CUSTOM_VIEW_EDITABLE to false,
        FeatureScreen.MAIN_SETTINGS to false,
        FeatureScreen.FOREIGN_CURRENCY_AMOUNT to false,
        FeatureScreen.FOREIGN_CURRENCY_DETAILS to false,
        FeatureScreen.FORCE_CLASSIC_SYNTHESIS to false,
        FeatureScreen.BPCE_LEASE_CBM to false,
        FeatureScreen.BPCE_FACTOR to false,
        FeatureScreen.CAN_MODIFY_INTERNAL_ACCOUNTS to false,
        FeatureScreen.DISPLAY_SAVING_DETAILS_TAB to false,
        FeatureScreen.DISPLAY_CURRENT_DETAILS_TAB to false,
        FeatureScreen.CARD_INCUR_DETAIL_LOAD_BANK to false,
        FeatureScreen.DOWNLOAD_HISTORY to false,
        FeatureScreen.DOWNLOAD_HISTORY_CLASSIC to false,
        FeatureScreen.CARD_COLLECTION_DETAIL to false,
        FeatureScreen.DISPLAY_GLOBAL_DEFERRED_DEBIT to false,
        FeatureScreen.LIFE_INSURANCE_BPCE_VIE_BALANCE to false,
        FeatureScreen.DISPLAY_INTERSTITIEL_OAV to false,
        FeatureScreen.DSP2_AGGREGATION to false,
        FeatureScreen.FUNDING_SYNTHESIS_PROMOTION to false,
        FeatureScreen.FUNDING_SYNTHESIS_PROMOTION_PRO to false,
        FeatureScreen.SATISFACTION_SURVEY_ACCOUNT to false,
        FeatureScreen.COACH_FEATURE_ACTIVATION to false,
        FeatureScreen.COACH_BALANCE_EVOLUTION to false
)

/**
 * Gives the activity class that opens for each navigation key in this module. ACCOUNT_TRADING and
 * ACCOUNT_FINANCIAL_INVESTMENT both map to TradingAndFinancialInvestmentActivity, so the key alone
 * selects the same class for both. The value type restricts entries to BaseActivity subclasses.
 */
private val activityClasses: Map<NavigationKey, Class<out BaseActivity>> = mapOf(
        NavigationKey.ACCOUNTS_SYNTHESIS to SynthesisActivity::class.java,
        NavigationKey.ACCOUNTS_RIB_IBAN to RibIbanActivity::class.java,
        NavigationKey.ACCOUNTS_BLUE_B2B_MAIN to AccountsBlueIntradayActivity::class.java,
        NavigationKey.ACCOUNT_TRADING to TradingAndFinancialInvestmentActivity::class.java,
        NavigationKey.ACCOUNT_DEEPLINK_AGGREGATION to AggregationDeeplinkActivity::class.java,
        NavigationKey.ACCOUNT_FINANCIAL_INVESTMENT to TradingAndFinancialInvestmentActivity::class.java,
        NavigationKey.ACCOUNT_NEWS_AND_TIPS to PromoNewsAndTipsActivity::class.java
)

/**
 * Module title, passed to ModuleConfiguration below as its second argument.
 */
private val title = StringResources.of(StringRes.X5)

/**
 * Every AccountsParamKey constant in declaration order, so new constants are included without editing
 * this list.
 */
private val features = AccountsParamKey.values().toList()

/**
 * Built once, when the file's top-level values are first initialised, from the private values
 * above. associateWith turns the AccountsParamKey list into a map keyed by each constant, and
 * every key gets the same empty string value. The name "accounts" is the one
 * findAccountsConfiguration searches for.
 */
val accountsConfiguration = ModuleConfiguration("accounts", title, featureFlags, activityClasses, features.associateWith { "" })


/**
 * && binds tighter than ||, so this reads as (CHANGELOG and augmented synthesis) or
 * (CHANGELOG_CLASSIC and classic synthesis). Example: CHANGELOG on, CHANGELOG_CLASSIC off and a
 * classic synthesis give false.
 */
fun AppConfiguration.isSynthesisChangelog() = this hasFeature AppFeatureKey.CHANGELOG && this.isAugmentedSynthesis || this hasFeature AppFeatureKey.CHANGELOG_CLASSIC && this.isClassicSynthesis
/**
 * True only when the personal-loan flag is on and the given sub-family is CREDIT_CONSOMMATION. Any
 * other sub-family gives false even with the flag on.
 */
fun AppConfiguration.hasPersonalLoanSubFamily(subFamily: AccountSubFamilyType) = this hasFeature FeatureScreen.PERSONAL_LOAN_ENABLED && subFamily == AccountSubFamilyType.CREDIT_CONSOMMATION
/**
 * Same pattern as the line above, with PRO_FUNDING_DETAILS and CREDIT_SPECIFIQUE_PRO.
 */
fun AppConfiguration.hasProFundingDetailsForSubFamily(subFamily: AccountSubFamilyType) = this hasFeature FeatureScreen.PRO_FUNDING_DETAILS && subFamily == AccountSubFamilyType.CREDIT_SPECIFIQUE_PRO
/**
 * Apart from isCoachAvailableAndActivated, each property from here to isCardIncurDetailLoadBank is
 * a getter that checks one FeatureScreen key with hasFeature on every read. None of them caches
 * its value.
 */
val AppConfiguration.isProTransaction get() = this hasFeature FeatureScreen.PRO_TRANSACTION
val AppConfiguration.isRecategorization get() = this hasFeature FeatureScreen.RECATEGORIZATION
val AppConfiguration.isFetchRevolvingCreditBalance get() = this hasFeature FeatureScreen.FETCH_REVOLVING_CREDIT_BALANCE
val AppConfiguration.isRevolvingCreditRedirectionEnabled get() = this hasFeature FeatureScreen.REVOLVING_CREDIT_REDIRECTION_ENABLED
val AppConfiguration.isDownloadRibIban get() = this hasFeature FeatureScreen.DOWNLOAD_RIB_IBAN
val AppConfiguration.isDisplayRibIban get() = this hasFeature FeatureScreen.DISPLAY_RIB_IBAN
val AppConfiguration.isShowExternalAccounts get() = this hasFeature FeatureScreen.SHOW_EXTERNAL_ACCOUNTS
val AppConfiguration.isTransactionList get() = this hasFeature FeatureScreen.TRANSACTION_LIST
val AppConfiguration.isSearchSingle get() = this hasFeature FeatureScreen.SEARCH_SINGLE
val AppConfiguration.isTransactionDetail get() = this hasFeature FeatureScreen.TRANSACTION_DETAIL
val AppConfiguration.isOperationTicking get() = this hasFeature FeatureScreen.OPERATION_TICKING
val AppConfiguration.isHookTransfer get() = this hasFeature FeatureScreen.HOOK_TRANSFER
val AppConfiguration.isUserPreferences get() = this hasFeature FeatureScreen.USER_PREFERENCES
/**
 * Needs both the COACH_FEATURE_ACTIVATION flag, read through isCoachFeatureActivation, and
 * isCoachAvailable from the SDK model. Because && short-circuits, isCoachAvailable is not read
 * when the flag is off.
 */
val AppConfiguration.isCoachAvailableAndActivated get() = isCoachFeatureActivation() && isCoachAvailable
val AppConfiguration.isInternalCustomViewEditable get() = this hasFeature FeatureScreen.INTERNAL_CUSTOM_VIEW_EDITABLE
val AppConfiguration.isCustomViewsDisplay get() = this hasFeature FeatureScreen.CUSTOM_VIEWS_DISPLAY
val AppConfiguration.isAggregationDownloadTerms get() = this hasFeature FeatureScreen.AGGREGATION_DOWNLOAD_TERMS
val AppConfiguration.isCardIncurDetailLoadBank get() = this hasFeature FeatureScreen.CARD_INCUR_DETAIL_LOAD_BANK

/**
 * first throws NoSuchElementException when no module is named "accounts". Call this only on a
 * configuration whose modules include one with that name, such as accountsConfiguration.
 */
fun AppConfiguration.findAccountsConfiguration() = modules.first { it.name == "accounts" }
/**
 * The functions from here down make the same single-flag checks as the properties above, written
 * as functions. The ones that combine flags are noted where they occur.
 */
fun AppConfiguration.isAccountSearch(): Boolean { return this hasFeature FeatureScreen.ACCOUNT_SEARCH }
fun AppConfiguration.isDsp2Aggregation(): Boolean { return this hasFeature FeatureScreen.DSP2_AGGREGATION }
fun AppConfiguration.isAggregationAddBank(): Boolean { return this hasFeature FeatureScreen.AGGREGATION_ADD_BANK }
fun AppConfiguration.isBpceFactor(): Boolean { return this hasFeature FeatureScreen.BPCE_FACTOR }
fun AppConfiguration.isBpceLeaseCbm(): Boolean { return this hasFeature FeatureScreen.BPCE_LEASE_CBM }
fun AppConfiguration.isBpcePersonalLoan(): Boolean { return this hasFeature FeatureScreen.BPCE_PERSONAL_LOAN }
fun AppConfiguration.isHookCard(): Boolean { return this hasFeature FeatureScreen.HOOK_CARD }
fun AppConfiguration.isDisplayCasdenPoints(): Boolean { return this hasFeature FeatureScreen.DISPLAY_CASDEN_POINTS }
fun AppConfiguration.isClassicOperationDateInterval(): Boolean { return this hasFeature FeatureScreen.CLASSIC_OPERATION_DATE_INTERVAL }
/**
 * Needs both CLASSIC_OPERATION_SEARCH and CLASSIC_OPERATION_FILTER. With search on and filter off,
 * this gives false while isClassicOperationSearch still gives true.
 */
fun AppConfiguration.isClassicOperationSearchAndFilter(): Boolean { return this hasFeature FeatureScreen.CLASSIC_OPERATION_SEARCH && this hasFeature FeatureScreen.CLASSIC_OPERATION_FILTER }
fun AppConfiguration.isClassicOperationSearch(): Boolean { return this hasFeature FeatureScreen.CLASSIC_OPERATION_SEARCH }
fun AppConfiguration.isClassicView(): Boolean { return this hasFeature FeatureScreen.CLASSIC_VIEW }
fun AppConfiguration.isCoachFeatureActivation(): Boolean { return this hasFeature FeatureScreen.COACH_FEATURE_ACTIVATION }
fun AppConfiguration.isAggregationConfigExternalAccounts(): Boolean { return this hasFeature FeatureScreen.AGGREGATION_CONFIG_EXTRERNAL_ACCOUNTS }
/**
 * True only when ORGANIZE_VIEWS, CUSTOM_VIEWS_DISPLAY and INTERNAL_CUSTOM_VIEW_EDITABLE are all
 * on. Turning off either of the last two also turns this off, whatever ORGANIZE_VIEWS says.
 */
fun AppConfiguration.isOrganizeViews(): Boolean { return this hasFeature FeatureScreen.ORGANIZE_VIEWS && this.isCustomViewsDisplay && this.isInternalCustomViewEditable }
/**
 * These last functions each test a single flag, like the single-flag functions above.
 */
fun AppConfiguration.isGlobalCardPaymentTransaction(): Boolean {return this hasFeature FeatureScreen.GLOBAL_CARD_PAYMENT_TRANSACTION}
fun AppConfiguration.isMarketplaceEnabled(): Boolean {return this hasFeature FeatureScreen.MARKETPLACE_ENABLED}
fun AppConfiguration.isMortgageDetail(): Boolean {return this hasFeature FeatureScreen.MORTGAGE_DETAIL}
fun AppConfiguration.isMortgageRedirectionEnabled(): Boolean {return this hasFeature FeatureScreen.MORTGAGE_REDIRECTION_ENABLED}
fun AppConfiguration.isSearchMulti(): Boolean {return this hasFeature FeatureScreen.SEARCH_MULTI}
