/*
 * Fetches income debiting lists through the HAL data source and wraps each request in the caching
 * of CachedResourceRepository. Each public method resolves a feature's URI through the router and
 * builds the request with a TypeReference for IncomeDebitingsSearchByAccountBapi and a list of
 * query pairs. It then logs the URI, the params and the type of a second TypeReference, and hands
 * the request to withCache with a key. Per-account calls key the cache by account id and status,
 * so each combination is cached separately, while the all-accounts call shares one fixed key.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsSearchByAccountBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class IncomeDebitingsResource(cacheManager: ResourceRegistry, router: Router, dataSource: HalResourceRequest) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * TypeReference is abstract and reads its generic type from the subclass's superclass
     * declaration, so each reference needs its own subclass; all of them capture the same response
     * type.
     */
    private class DebitingsTypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }


    private class DebitingsAllTypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }


    private class DebitingsByAccountTypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }


    private class DebitingsByAccountLogTypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }


    private class DebitingsV2TypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }


    private class DebitingsV2LogTypeReference : TypeReference<IncomeDebitingsSearchByAccountBapi>() {
        /* empty */
    }

    fun getIncomeDebitings(accountId: String, incomeDebitingStatusType: String): Single<IncomeDebitingsSearchByAccountBapi> {
        val featureId = DebitingFeature.INCOME_DEBITINGS
        val typeReference = DebitingsByAccountTypeReference()
        val logTypeReference = DebitingsByAccountLogTypeReference()
        // Both the account id and the status are sent as query parameters, and the same pair forms
        // the cache key.
        val params = listOf("accountId" to accountId, "incomeDebitingStatusType" to incomeDebitingStatusType)
        val request = dataSource.getResource(
            router.uriFor(featureId), typeReference, params, emptyList())
        Timber.d("Get resource for uri $featureId with params $params. Return type is ${logTypeReference.type}")
        return withCache(
            request, IncomeDebitingKey(accountId, incomeDebitingStatusType))
    }

    fun getAllIncomeDebitingsV2(): Single<IncomeDebitingsSearchByAccountBapi> {
        val featureId = DebitingFeature.INCOME_DEBITINGS_V2
        val typeReference = DebitingsTypeReference()
        val logTypeReference = DebitingsAllTypeReference()
        val params = emptyList<Pair<String, String>>()
        val request = dataSource.getResource(
            router.uriFor(featureId), typeReference, params, emptyList())
        Timber.d("Get resource for uri $featureId with params $params. Return type is ${logTypeReference.type}")
        return withCache(
            request, DebitingCacheKey.DEBITING_LIST)
    }

    fun getIncomeDebitingsV2(accountId: String, incomeDebitingStatusType: String): Single<IncomeDebitingsSearchByAccountBapi> {
        val featureId = DebitingFeature.INCOME_DEBITINGS_V2
        val typeReference = DebitingsV2TypeReference()
        val logTypeReference = DebitingsV2LogTypeReference()
        // Only the status is sent, under the name incomeDebitingStateType, while accountId feeds
        // just the cache key. Two accounts with the same status therefore issue the same request
        // but are cached under different keys.
        val params = listOf("incomeDebitingStateType" to incomeDebitingStatusType)
        val request = dataSource.getResource(router.uriFor(
            featureId), typeReference, params, emptyList())
        Timber.d("Get resource for uri $featureId with params $params. Return type is ${logTypeReference.type}")
        return withCache(request,
            IncomeDebitingKey(accountId, incomeDebitingStatusType))
    }

    companion object
}
