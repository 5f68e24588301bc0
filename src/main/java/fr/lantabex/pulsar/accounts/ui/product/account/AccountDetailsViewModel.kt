/*
 * Loads one account by the constructor's accountId and turns it into screen state: an information
 * card, a header balance and an ordered list of tab destinations. Each part is built as its own
 * flow, and load combines them so that every combined emission becomes a new AccountDetailsState.
 * The AppConfiguration feature flags and synthesis mode decide most branches, including which
 * amounts appear and which tabs exist. On back press the model sends either a satisfaction survey
 * effect or FinishEffect, depending on a feature flag, a stored preference, the kind of account
 * and a random draw.
 */
package fr.lantabex.pulsar.accounts.ui.product.account

import fr.lantabex.pulsar.comm.bapi.model.customersynthesisview.CustomerSynthesisView
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.isAugmentedSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.domain.model.isDegradedSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.await
import unnamed.Message
import unnamed.Account
import unnamed.AccountActionsInput
import unnamed.AccountDetailsEffect
import unnamed.AccountInformation
import unnamed.AccountDetailsState
import unnamed.AccountSubFamilyType
import unnamed.AccountType
import unnamed.AccountsSynthesisProvider
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BalanceColors
import unnamed.ColoredAmount
import unnamed.DateManager
import unnamed.CurrencyAccountStates
import unnamed.CustomerSynthesisCache
import unnamed.FeatureScreen
import unnamed.HeaderBalance
import unnamed.InitialAccountDetailsState
import unnamed.ModelSource
import unnamed.FinishEffect
import unnamed.AccountsParamKey
import unnamed.PromptPreferences
import unnamed.RandomUtils
import unnamed.SurveyEffect
import unnamed.StringRes
import unnamed.StringResources
import unnamed.buildSatisfactionSurvey
import unnamed.placeholderBalance
import unnamed.formatDate
import unnamed.getDoubleParam
import unnamed.hasFeature
import unnamed.isUpcomingDisplayed
import unnamed.toAsciiLowercase
import unnamed.toHeaderBalance

class AccountDetailsViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val synthesisHelper: AccountsSynthesisProvider,
    private val currencyAccountHelper: CurrencyAccountStates,
    private val dateManager: DateManager,
    private val randomManager: RandomUtils,
    private val customerSynthesisPreferences: CustomerSynthesisCache,
    private val userPreferences: PromptPreferences,
    private val accountId: String,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, InitialAccountDetailsState) {

    /**
     * Builds one AccountInformation and wraps it in flowOf, so the flow emits exactly once. The
     * configuration and dateManager parameters shadow the fields of the same name, and load passes
     * those same fields in.
     */
    private fun buildDetailsFlow(
        account: Account,
        configuration: AppConfiguration,
        dateManager: DateManager
    ): Flow<AccountInformation> {
        val olc = account.upcomingAmount?.coloredAmount()
        // The upcoming amount is dropped unless the configuration displays upcoming amounts. The
        // secondary label follows it: null when there is no amount, otherwise the augmented or
        // classic label depending on the synthesis mode.
        val upcomingAmount = if (configuration.isUpcomingDisplayed()) olc else null
        val secondaryLabel = if (upcomingAmount != null) {
            if (configuration.isAugmentedSynthesis) StringRes.upcomingAugmentedLabel
            else StringRes.upcomingClassicLabel
        } else {
            null
        }

        // The outstanding amount is shown under the global deferred debit feature or in classic
        // synthesis. For example, augmented synthesis without that feature yields null even when
        // the account has an outstanding amount.
        val ooc = if (configuration.hasFeature(FeatureScreen.DISPLAY_GLOBAL_DEFERRED_DEBIT
            ) || configuration.isClassicSynthesis
        ) {
            account.outstandingAmount?.coloredAmount()
        } else {
            null
        }
        // The overdraft needs three things: a non-null value, a COMPTE_COURANT family, and either
        // a personal account or the pro display feature. For example, a personal current account
        // with an overdraft of 0.0 and the zero feature off gives null.
        val overdraft = account.authorizedOverdraft
        // A zero overdraft is only shown when the dedicated feature is enabled
        val aoc = if (overdraft != null &&
            account.family.type == AccountType.COMPTE_COURANT &&
            (account.hasOverdraftDisplay || configuration.hasFeature(FeatureScreen.OVERDRAFT_PRO_DISPLAY))
        ) {
            if (overdraft.amount == 0.0 &&
                !configuration.hasFeature(FeatureScreen.DISPLAY_AUTHORIZED_OVERDRAFT_WHEN_ZERO)
            ) {
                null
            } else {
                ColoredAmount(overdraft, android.R.attr.textColorSecondary, false)
            }
        } else {
            null
        }
        // The balance date is the manager's current date, not a date taken from the account. A
        // null owner name becomes an empty string.
        val m = AccountInformation(
            label = StringResources.fromString(account.contractLabel),
            bankAndAccountNumber = buildAccountTitle(account),
            balanceDate = StringResources.fromResource(
                StringRes.balanceDateLabel,
                formatDate(dateManager.currentDate())
            ),
            ownerName = account.ownerName ?: "",
            outstandingAmount = ooc,
            upcomingAmount = upcomingAmount,
            upcomingMessage = secondaryLabel,
            authorizedOverdraft = aoc
        )

        return flowOf(m)
    }

    private fun buildAccountTitle(account: Account): Message {
        // An empty reference gives the bank name alone. Any other reference is formatted together
        // with the bank name into the title resource.
        return if (account.reference.isEmpty()) account.bankName
        else StringResources.fromResource(
            StringRes.accountTitleWithReference,
            StringResources.fromString(account.reference),
            account.bankName
        )
    }

    /**
     * Upcoming and outstanding amounts share this secondary text color, unlike the header balance
     * colors.
     */
    private fun Amount.coloredAmount() = ColoredAmount(this, android.R.attr.textColorSecondary)

    /**
     * A null balance falls back to placeholderBalance(), so the header always gets a value for
     * non-currency accounts.
     */
    private fun toBalanceSummary(balance: Amount?): HeaderBalance {
        return balance?.let {
            ColoredAmount(it, BalanceColors.primary, BalanceColors.secondary, BalanceColors.primary)
                .toHeaderBalance()
        } ?: placeholderBalance()
    }

    private fun buildAccountTypeTrackingParams(account: Account): List<Pair<String, String>> {
        return listOf("typeDeCompte" to account.trackingLabel)
    }

    private fun buildCustomTrackingParams(account: Account): List<Pair<String, String>> {
        val synchronizedLabel = if (!account.isSynchronised) "desynchronise" else "synchronise"
        return listOf(
            "custom.typeDeCompte" to account.trackingLabel,
            "custom.menigaSynchronisation" to synchronizedLabel
        )
    }

    /**
     * Lowercases the family name and turns underscores into spaces, then adds " agrege" for
     * aggregated accounts. For example, a name of "EPARGNE_DISPONIBLE" on an aggregated account
     * gives "epargne disponible agrege". A null name gives "" or " agrege".
     */
    private val Account.trackingLabel: String
        get() {
            val familyLabel = family.name
                .orEmpty()
                .toAsciiLowercase()
                .replace("_", " ")
            val isAggregatedLabel = if (aggregated) " agrege" else ""
            return "$familyLabel$isAggregatedLabel"
        }

    /**
     * Currency accounts emit null first and then the amount looked up among the valid accounts by
     * the accountId field. Both awaits finish before the flow is returned, so the two values
     * arrive back to back. Other sub-families emit the summarised balance once.
     */
    private suspend fun handleBalance(account: Account): Flow<HeaderBalance?> {
        return when (account.subFamily.type) {
            AccountSubFamilyType.COMPTE_EN_DEVISE -> flowOf(
                null,
                currencyAccountHelper.getAccountAmount(
                    synthesisHelper.getValidAccounts2(false).await(),
                    accountId
                ).await()
            )
            else -> flowOf(toBalanceSummary(account.balance))
        }
    }

    /**
     * Returns tab slots in display order, and load removes the nulls. An aggregated account gets
     * only a transaction history marked aggregated, with isPro false.
     */
    private suspend fun handleDetailsForCheckingAndSavingAccounts(account: Account): List<AccountDestination?> {
        val isSynchronisedTab = account.isSynchronised
        if (account.aggregated) {
            return listOf(
                AccountDestination.TransactionHistory(
                    accountPfmId = account.pfmId,
                    isPfmSynchronized = isSynchronisedTab,
                    isPro = false,
                    isAggregated = true,
                    tagArguments = buildCustomTrackingParams(account)                )
            )
        }
        val parameters = AccountActionsInput(
            accountId = account.id,
            accountCoreId = account.getAccountKey(),
            accountPfmId = account.pfmId,
            familyType = account.family.type,
            tagArguments = buildAccountTypeTrackingParams(account)
        )
        // True for a current account without the current details tab flag, or for available
        // savings without the saving details tab flag. It only removes the Home slot.
        val hideDetailsTab = (account.family.type == AccountType.COMPTE_COURANT &&
                !configuration.hasFeature(FeatureScreen.DISPLAY_CURRENT_DETAILS_TAB)) ||
                (account.family.type == AccountType.EPARGNE_DISPONIBLE &&
                        !configuration.hasFeature(FeatureScreen.DISPLAY_SAVING_DETAILS_TAB))
        val pfmId = account.pfmId
        val isRefusedByEstablishment = synthesisHelper.isRefusedByEstablishment(account)
        // isPro carries the establishment refusal check for this account.
        val transactionHistory = AccountDestination.TransactionHistory(
            accountPfmId = pfmId,
            isPfmSynchronized = isSynchronisedTab,
            isPro = isRefusedByEstablishment,
            isAggregated = false,
            tagArguments = buildCustomTrackingParams(account)        )
        // Each slot is decided on its own. For example, classic synthesis with upcoming displayed,
        // not degraded and the details tab shown gives TransactionHistoryLight, Default, Manage,
        // Home.
        return listOf(
            when {
                configuration.isAugmentedSynthesis -> transactionHistory
                else -> null
            },
            when {
                configuration.isClassicSynthesis -> AccountDestination.TransactionHistoryLight(
                    accountCoreId = account.getAccountKey()
                )
                else -> null
            },
            when {
                configuration.isUpcomingDisplayed() -> AccountDestination.Default
                else -> null
            },
            when {
                configuration.isDegradedSynthesis -> null
                else -> AccountDestination.Manage(parameters)
            },
            when {
                configuration.isDegradedSynthesis || hideDetailsTab -> null
                else -> AccountDestination.Home
            }
        )
    }

    /**
     * An aggregated currency account gets the same single aggregated history tab. Otherwise the
     * currency transaction tab comes first, followed by Home unless synthesis is degraded.
     */
    private fun buildForeignCurrencyTabs(account: Account): List<AccountDestination?> {
        if (account.aggregated) {
            return listOf(
                AccountDestination.TransactionHistory(
                    accountPfmId = account.pfmId,
                    isPfmSynchronized = account.isSynchronised,
                    isPro = false,
                    isAggregated = true,
                    tagArguments = buildCustomTrackingParams(account)                )
            )
        }
        return listOf(
            AccountDestination.TransactionCurrency(
                account.id,
                account.entityCode
            ),
            when {
                configuration.isDegradedSynthesis -> null
                else -> AccountDestination.Home
            }
        )
    }

    /**
     * Currency sub-family accounts get the currency tab set, and every other account goes through
     * the checking and savings rules. Either way, the list is emitted once.
     */
    private suspend fun handleTabs(account: Account): Flow<List<AccountDestination?>> {
        val details = when (account.subFamily.type) {
            AccountSubFamilyType.COMPTE_EN_DEVISE -> buildForeignCurrencyTabs(account)
            else -> handleDetailsForCheckingAndSavingAccounts(account)
        }
        return flowOf(details)
    }

    /**
     * Returns FinishEffect without tagging when there is no cached synthesis or it has no
     * subscriber information. Only when a survey is actually built is the page-load tag sent.
     */
    private fun getSatisfactionSurvey(): AccountDetailsEffect {
        val customerSynthesis: CustomerSynthesisView? = customerSynthesisPreferences.customerSynthesisView
        val subscriberInformations = customerSynthesis?.subscriberInformations ?: return FinishEffect
        tagManager.tag("comptes_application_compte_Pageload_affichage_modale_donner_son_avis")
        return SurveyEffect(buildSatisfactionSurvey(configuration, subscriberInformations))
    }

    /**
     * An account counts as desynchronised only if PFM sync is false and the message flags are on.
     * For savings, both the general flag and the savings flag must be on. Other families always
     * count as not synchronised.
     */
    // Personal accounts show their overdraft; pro accounts need OVERDRAFT_PRO_DISPLAY.
    private val Account.hasOverdraftDisplay: Boolean
        get() = isPartAccount

    /**
     * For example, an available savings account with PFM sync false, the general flag on and the
     * savings flag off counts as synchronised, because both flags are required to flag it.
     */
    private val Account.isSynchronised: Boolean
        get() = when {
            family.type == AccountType.COMPTE_COURANT ->
                isPfmSynchronized ||
                        !isDesynchronizationMessageEnabled()
            family.type == AccountType.EPARGNE_DISPONIBLE ->
                isPfmSynchronized ||
                        !(isDesynchronizationMessageEnabled() && isDesynchronizationSavingMessageEnabled())
            else -> false
        }

    /**
     * The configured parameter acts as a percentage threshold. With a parameter of 25, a draw of
     * 17.3 selects the survey and a draw of 40 does not. With the -1.0 default, any draw of 0 or
     * more fails.
     */
    private fun isSatisfactionSurveyRandomlySelected(): Boolean {
        val random: Double = randomManager.nextDoubleInRange(0.0, 100.0)
        val paramRandomSatisfaction =
            configuration.getDoubleParam(AccountsParamKey.SATISFACTION_SURVEY_RANDOM, -1.0)
        return random <= paramRandomSatisfaction
    }

    private fun isDesynchronizationMessageEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.DESYNCHRONIZATION_MESSAGE)
    }

    /**
     * Both the feature flag and the stored preference must allow feedback.
     */
    private fun isSatisfactionSurveyAccountEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.SATISFACTION_SURVEY_ACCOUNT) &&
                    userPreferences.shouldShowFeedback()
    }

    private fun isDesynchronizationSavingMessageEnabled(): Boolean {
        return configuration.hasFeature(FeatureScreen.DESYNCHRONOZATION_MESSAGE_SAVING
        )
    }

    /**
     * Aggregated accounts never qualify, whatever isCurrentOrAvailableSavings says.
     */
    private fun Account.isNotAggregatedAndEnabled(): Boolean {
        return !aggregated && isCurrentOrAvailableSavings
    }

    /**
     * Fetches the account once and builds the three flows. combine emits only after each flow has
     * emitted, then again for every later value. For a currency account this first sets state with
     * a null balance and then with the fetched amount.
     */
    fun load() {
        action {
            val ac = synthesisHelper.getAccountById(accountId).await()
            val flow1 = buildDetailsFlow(ac, configuration, dateManager)
            val flow2 = handleBalance(ac)
            val flow3 = handleTabs(ac)
            val flow4 = combine(flow1, flow2, flow3, ::Triple)
            flow4.collectLatest { (details, balance, destinations) ->
                setState(
                    AccountDetailsState(
                        information = details,
                        balance = balance,
                        tabs = destinations.filterNotNull()
                    )
                )
            }
        }
    }

    /**
     * Fetches the account again rather than reusing loaded state. The conditions short-circuit, so
     * the random draw is taken only when the flag, the preference and the account checks pass.
     */
    fun onBackPressed() {
        action {
            val account = synthesisHelper.getAccountById(accountId).await()
            val satisfactionSurvey = when {
                isSatisfactionSurveyAccountEnabled() &&
                        account.isNotAggregatedAndEnabled() &&
                        isSatisfactionSurveyRandomlySelected() -> {
                    // Feedback is dismissed before the survey is built, so it stays dismissed even
                    // when getSatisfactionSurvey falls back to FinishEffect.
                    userPreferences.dismissFeedback()
                    getSatisfactionSurvey()
                }
                else -> FinishEffect
            }
            sendEffect(satisfactionSurvey)
        }
    }

    companion object
}
