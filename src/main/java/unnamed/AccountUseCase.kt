/*
 * Sits over two repositories: sync status, fetch, unlink and update calls go to the aggregation
 * repository, while account lists, card lookup and cache refreshes go to the accounts repository.
 * Reads are RxJava Singles mapped through the nested Function objects to filter a list or pick one
 * item. Writes are Completables chained with andThen, so each cache refresh starts only after its
 * repository step completes.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class AccountUseCase(
    private val aggregationRepository: AggregationRepository,
    private val synthesisRepository: ContractAccountsRepository
) {

    fun getAggregatedAccounts(): Single<List<Account>> =
        synthesisRepository.getAccounts2()
            .map(AggregatedAccountFilter)

    fun getSynchronisationStatuses(): Single<AggregationStatus> =
        aggregationRepository.getSynchronizationStatus(false)

    /**
     * first fails the Single with NoSuchElementException when no status carries this realm id.
     */
    fun getSynchronisationStatus(realmUserId: Int): Single<AggregationSynchronisationStatus> =
        aggregationRepository.getSynchronizationStatus(false)
            .map(SynchronisationStatusFinder(realmUserId))

    fun getAccount(id: String): Single<Account> =
        synthesisRepository.getAccounts2().map(AccountFinder(id))

    fun getAccountDetails(identifier: String) =
        synthesisRepository.getCardByPfmId(identifier)

    /**
     * Counts the aggregated accounts tied to realmUserId. With exactly one, for example realm 7
     * owning a single account, it unlinks the whole realm user, refreshes the cache by reference
     * and emits true. With zero, or with two or more, it fetches only this account, refreshes that
     * account's cache and emits false.
     */
    fun deleteAccount(realmUserId: Int, accountIdentifier: String): Single<Boolean> =
        getAggregatedAccounts()
            .flatMap { accounts ->
                accounts.count { it.aggregationRealmId == realmUserId }
                    .takeIf { it == 1 }
                    ?.let { aggregateExternalBank(realmUserId) }
                    ?.toSingleDefault(true)
                    ?: aggregateAccount(realmUserId, accountIdentifier).toSingleDefault(false)
            }

    fun createAccount(
        realmUserId: Int, accountIdentifier: String,
        label: String, owner: String
    ): Completable =
        aggregationRepository.updateAccount(accountIdentifier, realmUserId, label, owner, isCard = false)

    /**
     * Makes the same repository call as createAccount and differs only in the isCard flag.
     */
    fun createCard(
        realmUserId: Int, cardIdentifier: String,
        label: String, owner: String
    ): Completable =
        aggregationRepository.updateAccount(cardIdentifier, realmUserId, label, owner, isCard = true)

    /**
     * andThen subscribes to the cache refresh only after fetchAccount completes, so an error from
     * the fetch skips the refresh.
     */
    private fun aggregateAccount(
        realmUserId: Int,
        accountIdentifier: String
    ): Completable =
        aggregationRepository.fetchAccount(realmUserId, accountIdentifier)
            .andThen(synthesisRepository.refreshAccountCache(accountIdentifier))

    /**
     * Unlinks first and refreshes afterwards; an unlink error stops the chain before the refresh.
     */
    fun aggregateExternalBank(realmUserId: Int): Completable =
        aggregationRepository.unlinkRealmUser(realmUserId)
            .andThen(synthesisRepository.refreshCacheByRef(realmUserId))

    fun isSynchronizing(): Boolean {
        return aggregationRepository.realmUserId != null
    }

    /**
     * Keeps only the accounts flagged aggregated, in their original order; an empty input gives an
     * empty list.
     */
    object AggregatedAccountFilter : Function<List<Account>, List<Account>> {
        override fun apply(accounts: List<Account>): List<Account> {
            val aggregatedAccounts = mutableListOf<Account>()
            accounts.forEach {
                if (it.aggregated) aggregatedAccounts.add(it)
            }

            return aggregatedAccounts
        }
    }

    class SynchronisationStatusFinder(private val realmUserId: Int) :
        Function<AggregationStatus, AggregationSynchronisationStatus> {
        override fun apply(synchronizationStatus: AggregationStatus): AggregationSynchronisationStatus {
            return synchronizationStatus.statuses
                .first { it.realmCredentialsId == realmUserId }
        }
    }

    /**
     * Fails with NoSuchElementException when no account has this id; when ids are duplicated, the
     * first match wins.
     */
    class AccountFinder(private val id: String) : Function<List<Account>, Account> {
        override fun apply(t: List<Account>): Account {
            return t.first { it.id == id }
        }
    }
}
