/*
 * Fetches intraday data in two steps: a synthesis resource is read from the router-resolved
 * intraday module, and the operations request is posted to a link that synthesis carries. Each
 * result passes through cached with a CacheKey built from the same filters that shape the request,
 * so equal filters share a key. Filter lists are sent as comma-joined query parameters, and an
 * empty account list leaves that parameter out.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradayOperations
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday.IntradaySynthesis
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class IntradayFacade(cacheManager: ResourceRegistry, router: Router, dataSource: RestResourceClient<RestStatusAware>) :
        CachedResourceRepository<RestStatusAware>(cacheManager, router, dataSource) {
    fun getOperations(
            statusFilter: String,
            operationTypesFilter: List<String>,
            accountsFilter: List<String>
    ): Single<IntradayOperations> {
        // Empty operation types make no request and return the error inside the Single
        // instead of throwing.
        return if (operationTypesFilter.isNotEmpty()) {
            // The synthesis is always requested with no account filter, so it uses the
            // CacheKey.Synthesis(emptyList()) key whatever accountsFilter holds. Only the
            // operations call is narrowed by accounts.
            getIntradaySynthesis(emptyList())
                    .flatMap { intradaySynthesis ->
                        dataSource.postResource(
                                uri = intradaySynthesis.getLink("operations-intraday"),

                                resourceType = OperationsTypeReference(),

                                data = emptyMap<String, String>(),

                                queryParams = listOfNotNull(
                                        "statut" to statusFilter,
                                        "listeTypesOperations" to operationTypesFilter.joinToString(","),
                                        accountsFilter
                                                .takeIf { it.isNotEmpty() }
                                                ?.run {
                                                    "listeNumerosComptes" to joinToString(",")
                                                }
                                )
                        )
                    }
                    .cached<IntradayOperations>(
                            CacheKey.Operations(
                                    statusFilter,
                                    operationTypesFilter,
                                    accountsFilter
                            )
                    )
        } else {
            Single.error(IllegalArgumentException("OperationTypes must not be empty"))
        }
    }

    fun getIntradaySynthesis(accountsFilter: List<String>): Single<IntradaySynthesis> {
        val uri = ModuleCode.INTRADAY
        // listOfNotNull drops the null that takeIf yields for an empty list, so [] sends no
        // parameter and ["1", "2"] sends listeNumerosComptes=1,2.
        val queryParams = listOfNotNull(
                accountsFilter
                        .takeIf { it.isNotEmpty() }
                        ?.run {
                            "listeNumerosComptes" to joinToString(",")
                        }
        )
        return dataSource
                .getResource(
                        router.resolve(uri),
                        SynthesisTypeReference(),
                        queryParams,
                        emptyList()
                )
                .apply {
                    // apply runs when the Single is built, so this logs once per call to this
                    // method, before anything subscribes.
                    Timber.d("Get resource for uri $uri with params $queryParams. Return type is ${SynthesisLogTypeReference().type}")
                }
                .cached(CacheKey.Synthesis(accountsFilter))
    }
}
