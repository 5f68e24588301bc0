/*
 * Polls sync status as an Rx stream and wraps contract loading and account queries. The other
 * methods read or clear flags and the realm user id held by the two repositories;
 * resetSynchronization clears the flags that hasPendingWork reads.
 */
package unnamed

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable

class SynchronizationChecker(
    private val aggregationRepository: AggregationRepository,
    private val synthesisRepository: ContractAccountsRepository,
    private val synthesisHelper: AccountsSynthesisProvider
) {
    fun checkSynchronization(
        retry: Boolean,
        waitSeconds: Long
    ): Observable<RealmFilter> {
        // Cleared by the final poll, so takeWhile drops later ticks.
        val stillRunning = AtomicBoolean(true)
        // Last status seen, so an error result can still carry it.
        var previous: RealmFilter.Result? = null
        // Emits NoRealm, then ticks 1..waitSeconds, the first at once and then every 15 seconds;
        // for example, 8 polls span 105 seconds.
        return Observable.concat(
            Observable.just(RealmFilter.NoRealm),
            Observable.intervalRange(1, waitSeconds, 0, 15, TimeUnit.SECONDS)
                .takeWhile { stillRunning.get() }
                .flatMap { iterationCount ->
                    aggregationRepository.getSynchronizationStatus(retry)
                        .toObservable()
                        .map { status ->
                            val message = RealmFilter.Result(status, false, false)
                            previous = message
                            // The final result sets the second flag, whether sync finished or
                            // polls ran out. An error sets both flags.
                            if (status.isSyncDone || iterationCount == waitSeconds) {
                                stillRunning.set(false)
                                RealmFilter.Result(message.status, true, false)
                            } else {
                                message
                            }
                        }
                }
                .onErrorReturn { RealmFilter.Result(previous?.status, true, true) }
        )
    }

    fun synthesizeForPfmRefs(userPfmRef: List<Int>): Completable =
        synthesisRepository.loadContracts(userPfmRef)

    /**
     * Null without a stored realm user id; the id is cleared only after its contracts load.
     */
    fun synthesizeCurrentPfm(): Completable? =
        aggregationRepository.realmUserId?.let { pfmRef ->
            synthesisRepository.loadContracts(listOf(pfmRef))
                .doOnComplete { aggregationRepository.realmUserId = null }
        }

    fun hasAggregatedAccounts(shouldForceLoad: Boolean): Single<Boolean> =
        synthesisHelper.getValidAccounts2(shouldForceLoad).map { accounts ->
            accounts.any { it.aggregated }
        }

    /**
     * Logs out, then polls eight times with retry; a logout failure becomes a status-less result
     * with both flags set.
     */
    fun refreshAndCheckSync(): Observable<RealmFilter> =
        aggregationRepository.logout()
            .andThen(checkSynchronization(true, 8))
            .onErrorReturnItem(RealmFilter.Result(null, true, true))


    /**
     * Counts distinct realms among aggregated accounts; for example, realm ids 3, 3 and 5 give 2.
     */
    fun countSynthesizedRealms(): Single<Int> =
        synthesisRepository.getAccounts2().map { accounts ->
            accounts.filter { it.aggregated }
                .distinctBy { it.aggregationRealmId }
                .count()
        }

    fun hasPendingWork(): Boolean =
        aggregationRepository.updatedManually || synthesisRepository.cacheLoaded

    fun hasAggregationId() = aggregationRepository.realmUserId != null

    fun resetSynchronization() {
        synthesisRepository.cacheLoaded = false
        aggregationRepository.updatedManually = false
    }
}
