package fr.lantabex.pulsar.coach.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewBapi
import fr.lantabex.pulsar.comm.bapi.model.contract.AugmentedSynthesisViewsBapi
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import fr.lantabex.pulsar.sdk.domain.model.shouldLoadAdvancedBanking
import kotlinx.coroutines.rx3.await
import unnamed.Account
import unnamed.AppConfiguration
import unnamed.AugmentedSynthesisViewMapper
import unnamed.ContractAccountsRepository
import unnamed.Currency2
import unnamed.lastDayOfMonth
import unnamed.lastDayOfYear
import unnamed.MenigaBalanceResource
import unnamed.PeriodUnit
import unnamed.StatementPeriod
import unnamed.orThrow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * Repository giving access to the coach accounts and their balance history
 */
class CoachAccountsMenigaRepository(
        private val contractApi: ContractSynthesisService,
        private val accountsApi: MenigaBalanceResource,
        private val synthesisRepository: ContractAccountsRepository,
        private val helper: AugmentedSynthesisViewMapper,
        private val configuration: AppConfiguration
) {
    
    /**
     * Accepts a seconds part with or without a fraction of up to nine digits, e.g. "10:15:30" or
     * "10:15:30.123456789"; the point is only expected when digits follow. Text with a zone or
     * offset does not parse.
     */
    private val dateTimeFormatter =
            DateTimeFormatterBuilder()
                    .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
                    .appendFraction(
                            ChronoField.MILLI_OF_SECOND,
                            0,
                            9,
                            true
                    ) // 9 = max number of nano-seconds
                    .toFormatter()
    
    /**
     * Return all the accounts the user can use for coach.
     *
     * Accounts must have a PFM identifier, be denominated in euros, have a PART relation context
     * and be internal. This is checked when retrieving the accounts.
     *
     * It does not check account type, all types code are accepted.
     */
    fun getCoachAccounts(): Single<List<Account>> {
        return contractApi.getCachedAccounts(emptyList(), configuration.shouldLoadAdvancedBanking())
                .map { augmentedSynthesisViewsBapi: AugmentedSynthesisViewsBapi ->
                    val pfmAccounts = augmentedSynthesisViewsBapi.items
                            ?.filter { it.isEligibleView() }
    
                    // If items is null, the copy keeps null rather than an empty list.
                    return@map helper.map(augmentedSynthesisViewsBapi.copy(items = pfmAccounts))
                }
    
    }
    
    suspend fun getHistory(
            accountId: String,
            dateFrom: LocalDate,
            periodUnit: PeriodUnit,
            includeDisabled: Boolean
    ): Map<LocalDate, Double> {
        val (dateTo, statementPeriod) = when (periodUnit) {
            // The range runs from dateFrom itself, not the first of the month, to that month's
            // last day, with one balance per day.
            PeriodUnit.MONTH -> dateFrom.lastDayOfMonth() to StatementPeriod.DAILY
            // From dateFrom to the last day of its year, with one balance per month.
            PeriodUnit.YEAR -> dateFrom.lastDayOfYear() to StatementPeriod.MONTHLY
        }
    
        // The pro-account flag must be known before the balance call, since fetchBalance takes it
        // as an argument.
        return synthesisRepository.isProAccount2(accountId).flatMap { isProAccount ->
            accountsApi.fetchBalance(
                    accountId,
                    dateFrom.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    dateTo.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    statementPeriod,
                    isProAccount,
                    includeDisabled
            )
        }.map { historyDto ->
            historyDto.data.associate { result ->
                val date = LocalDate.parse(result.balanceDate.orThrow(), dateTimeFormatter)
                val balance = result.balance.orThrow()
                // The time of day is dropped, so two results on the same day collapse into one
                // key, and associate keeps the later one.
                date to balance
            }
        }.await()
    }
    
    /**
     * Returns all the accounts for notification.
     *
     * These are all the accounts with a PFM identifier.
     */
    fun getNotificationsAccounts(): Single<List<Account>> {
        return contractApi.getCachedAccounts(emptyList(), configuration.shouldLoadAdvancedBanking())
                .map { augmentedSynthesisViewsBapi ->
                    val notificationEligibleIds = augmentedSynthesisViewsBapi.items
                            ?.filter { it.identification?.contractPfmId != null }
        
                    // Only a non-null contractPfmId is required here. Currency, relation context
                    // and internal flag are not checked.
                    return@map helper.map(augmentedSynthesisViewsBapi.copy(items = notificationEligibleIds))
                }
    }
    
    /**
     * Update the disabled state of the given accounts
     */
    fun updateAccounts(
            accountIds: List<String>,
            areDisabled: Boolean
    ): Completable {
        // updateDisabledAccounts is called as soon as updateAccounts runs, because it is passed as
        // an argument. Both services get the same ids and flag.
        return accountsApi.setAccountsDisabled(accountIds, areDisabled)
                .andThen(
                        contractApi.updateDisabledAccounts(accountIds, areDisabled)
                )
    }
    
    /**
     * check if the account verify all the conditions to be used for coach
     * - account has a PFM identifier
     * - account currency type is EUR
     * - account relation context is PART
     * - account is internal
     */
    private fun AugmentedSynthesisViewBapi.isEligibleView(): Boolean {
        val isEuroAccount = identity?.balance?.currencyCode == Currency2.EUROS.getCode()
        val hasPfm = (identification?.contractPfmId != null)
        val isPartRelationContext = isPartRelation()
        // A null indicator counts as not internal.
        val isProviderInternal = (identity?.internalIndicator == true)
        return isEuroAccount && hasPfm && isPartRelationContext && isProviderInternal
    }
    
    private fun AugmentedSynthesisViewBapi.isPartRelation(): Boolean {
        // A missing relation context code is still passed to fromCode, and the result must be
        // PART.
        return AccountRelationContext.fromCode(identity?.relationContext?.code) == AccountRelationContext.PART
    }
}
