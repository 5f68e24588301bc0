/*
 * Fetches purchase proposals from the BAPI data source. One call gets a single proposal by request
 * id. Another gets the list, cached under one key and reloadable with forceLoad, and a third
 * invalidates that cache key. Each call builds its URI through the router and passes TypeReference
 * subclasses so Jackson keeps the generic response type. It then logs the request with Timber and
 * returns an Rx Single.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.purchasefolder.PurchaseProposalActionViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * BAPI resource
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER", "MagicNumber")
class PurchaseProposalResource(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) :
    CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    /**
     * Separate subclasses serve response parsing and log text, and both capture the same generic
     * type.
     */
    class PurchaseByIdResponseType : TypeReference<PurchaseProposalActionViewResponseBapi>()
    class PurchaseByIdLogType : TypeReference<PurchaseProposalActionViewResponseBapi>()

    /**
     * Récupère les propositions d'abonnements et/ou résiliation
     *
     *
     * @param myRequestId le numero de contrat d'abonnement/résiliation
     * @return le détail d'une proposition d'abonnements et/ou résiliation sous la forme d'un observable
     */
    fun getPurchaseProposal(myRequestId: String): Single<PurchaseProposalActionViewResponseBapi> {
        /**
         * The request id goes to buildUri rather than into params, which stays empty.
         */
        val uri = PurchaseFilter.PURCHASE_BY_ID
        val params = emptyList<Pair<String, String>>()
        val logParams = emptyList<Pair<String, String>>()

        /**
         * Unlike the list call, this result is not passed through withCache.
         */
        val purchaseProposalActionViewResponseBapiSingle =
            dataSource.getResource(
                router.buildUri(uri, myRequestId),
                PurchaseByIdResponseType(),
                params,
                logParams
            )

        /**
         * Logs only the base uri and params, not the request id. The line is written when the
         * Single is built, not when it is subscribed.
         */
        Timber.d(
            "Get resource for uri " + uri + " with params " + params +
                ". Return type is " + PurchaseByIdLogType().type
        )
        return purchaseProposalActionViewResponseBapiSingle
    }


    class PurchaseListResponseType :
        TypeReference<HalResourceList<PurchaseProposalActionViewResponseBapi>>()

    class PurchaseListLogType :
        TypeReference<HalResourceList<PurchaseProposalActionViewResponseBapi>>()

    /**
     * Récupère les propositions d'abonnements et/ou résiliation
     *
     *
     * @return la liste des propositions d'abonnements et/ou résiliation sous la forme d'un observable
     */
    fun getPurchaseProposals(forceLoad: Boolean): Single<HalResourceList<PurchaseProposalActionViewResponseBapi>> {
        val uri = PurchaseFilter.PURCHASE_LIST
        /**
         * Fixed query filters passed to getResource on every list request.
         */
        val params =
            listOf(
                "userId" to "currentUser",
                "action" to "0-1-3-5-6"
            )
        val logParams = emptyList<Pair<String, String>>()
        val purchaseProposalActionViewResponseBapiSingle =
            dataSource.getResource(router.buildUri(uri), PurchaseListResponseType(), params, logParams)
        Timber.d(
            "Get resource for uri " + uri + " with params " + params + ". Return type is " +
                PurchaseListLogType().type
        )
        /**
         * withCache stores the result under PURCHASE_FOLDER_PROPOSALS_ACTION_VIEW, and forceLoad
         * is handed through to it.
         */
        return withCache(
            purchaseProposalActionViewResponseBapiSingle,
            PurchaseFolderProposalsActionKey.PURCHASE_FOLDER_PROPOSALS_ACTION_VIEW,
            forceLoad
        )
    }


    /**
     * Invalidates the same key that getPurchaseProposals caches under.
     */
    fun invalidateProposals() {
        invalidate(PurchaseFolderProposalsActionKey.PURCHASE_FOLDER_PROPOSALS_ACTION_VIEW)
    }

    companion object {

    }
}
