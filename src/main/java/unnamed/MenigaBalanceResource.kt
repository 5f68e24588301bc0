/*
 * Fetches balance history for a PFM id through a cached repository, and updates the disabled flag
 * of accounts. fetchBalance builds query parameters and asks dataSource for a typed resource at a
 * URI built by the router. It then wraps that request in withCache, under a key made from every
 * argument except forceLoad. setAccountsDisabled sends a PUT and clears the registry's matching
 * events once that PUT completes.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.meniga.model.ResultMeniga
import fr.lantabex.pulsar.comm.meniga.model.account.AccountIsDisabledUpdateMeniga
import fr.lantabex.pulsar.comm.meniga.model.account.BalanceMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class MenigaBalanceResource(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: DataSource
) : CachedResourceRepository<MenigaResource>(
    cacheManager, router, dataSource) {

    /**
     * Only called after a successful disabled-state update, so cached data built from the old
     * account states is dropped.
     */
    private fun clearCoachCache() {
        cacheManager.removeMatchingEvents()
    }

    fun fetchBalance(pfmId: String, dateFrom: String, dateTo: String, intervalGrouping: StatementPeriod, isPro: Boolean, forceLoad: Boolean): Single<ResultMeniga<BalanceMeniga>> {
        val endpointId = EndpointId.ACCOUNTS_HISTORY
        // The profile filter is the first parameter: isPro selects the business filter, otherwise
        // the user filter is sent.
        val params = listOf(if (isPro) TransactionFilterPresets.businessProfileFilter else TransactionFilterPresets.userProfileFilter,
                            "dateFrom" to dateFrom,
                            "dateTo" to dateTo,
                            "intervalGrouping" to intervalGrouping.period)
        val request = dataSource.getResource(router.buildUri(endpointId, pfmId),
                          object : TypeReference<ResultMeniga<BalanceMeniga>>() {},
                          params,
                          emptyList()
                )
        Timber.d("Get resource for uri $endpointId with params $params. Return type is ${object : TypeReference<ResultMeniga<BalanceMeniga>>() {}.type}")
        // The key holds pfmId and the range as dateFrom, "-", dateTo, followed by "-", the interval
        // grouping, "-" and isPro. For example, "a", "b", "m" and false give "a-b-m-false".
        return withCache(request, AccountHistoryKey(pfmId, "$dateFrom" + "-" + "$dateTo" + "-" + "${intervalGrouping.period}" + "-" + "$isPro"), forceLoad)
    }

    /**
     * All ids travel as one string joined by ", ", e.g. ["12", "34"] becomes "12, 34".
     */
    fun setAccountsDisabled(accountIds: List<String>, areDisabled: Boolean): Completable =
        putResource(
                AccountIsDisabledUpdateMeniga(accountIds.joinToString(", "), areDisabled),
                EndpointId.ACCOUNTS,
                emptyArray(),
                listOf(TransactionFilterPresets.userProfileFilter)
        ).doOnComplete {
            // Runs only on completion, so a failed PUT leaves the cache untouched.
            clearCoachCache()
        }
}
