/*
 * Fetches account and loan synthesis views as Rx Singles through a cached resource repository.
 * Both methods follow the same path. The router turns a view kind and an id into a URI, and the
 * data source is asked for that resource with a Jackson type token and empty query parameters and
 * headers. The call is then logged, and the resource is wrapped in a cache keyed by a typed id
 * built from the same id.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

class ContractSynthesisApi (
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    fun getAccountSynthesisView(accountSynthesisViewId: String): Single<ReadAccountSynthesisViewResponseBapi> {
        val syntheView = SynthesisView.ACCOUNT_SYNTHESIS_VIEW
        val params = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            uri = router.resolve(
                syntheView,
                accountSynthesisViewId
            ),
            AccountSynthesisTypeReference(),
            params,
            headers
        )
        // Logs the view kind rather than the resolved URI. The type comes from a fresh second
        // token, not the one passed to getResource.
        Timber.d("Get resource for uri $syntheView with params $params. Return type is ${AccountSynthesisTypeReference2().type}")
        // The cache key wraps the same raw id that was resolved into the URI.
        return resource.cached(AccountViewId(accountSynthesisViewId))
    }

    fun getLoanSynthesisView(coreId: String): Single<LoanSynthesisViewResponseBapi> {
        val syntheView = SynthesisView.LOAN_SYNTHESIS_VIEW
        val params = emptyList<Pair<String, String>>()
        val headers = emptyList<Pair<String, String>>()
        val resource = dataSource.getResource(
            uri = router.resolve(
                syntheView,
                coreId
            ),
            LoanSynthesisTypeReference(),
            params,
            headers
        )
        Timber.d("Get resource for uri $syntheView with params $params. Return type is ${LoanSynthesisTypeReference2().type}")
        // Same as the account path, but the key is a LoanViewId built from coreId.
        return resource.cached(LoanViewId(coreId))
    }
}
