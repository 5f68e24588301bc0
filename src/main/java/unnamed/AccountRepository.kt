/*
 * Fetches account data through HAL resource requests. Each method builds a URI from an
 * AccountServiceKey through the router, asks dataSource for a typed resource, and returns it as an
 * RxJava Single. Jackson TypeReference subclasses tell dataSource which model to deserialize. The
 * account-for-debiting view and both eligibility checks go through withCache with an
 * AccountEligibilityFlag key, while RIB download preparation calls dataSource directly.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview.AccountForDebitingViewBapi
import fr.lantabex.pulsar.comm.bapi.model.easybalance.EasyBalanceAccountEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.paylibptop.PaylibPtoPAdhesionEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.ribdownload.PrepareRibDownloadBapi
import fr.lantabex.pulsar.comm.bapi.model.ribdownload.PrepareRibDownloadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.ribdownload.PrepareRibDownloadResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * The three collaborators are handed to CachedResourceRepository, which exposes them back to this
 * class as router and dataSource.
 */
public class AccountRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Puts userId into the URI built for ACCOUNTS_FORDEBITINGVIEW and sends no query params or
     * extra headers.
     */
    fun getAccountForDebitingView(userId: String): Single<AccountForDebitingViewBapi> {
        val params = emptyList<Pair<String, String>>()
        val response = this
            .dataSource
            .getResource(
                this.router
                    .buildUri(AccountServiceKey.ACCOUNTS_FORDEBITINGVIEW, userId),
                AccountForDebitingViewTypeRef(),
                params,
                additionalHeaders = emptyList()
            )

        // Logs the service key rather than the built URI, along with the Type captured by
        // AccountForDebitingViewTypeRefAlt, which names the same model as the request's type
        // reference.
        Timber.d("Get resource for uri " + AccountServiceKey.ACCOUNTS_FORDEBITINGVIEW + " with params " + params + ". Return type is " + AccountForDebitingViewTypeRefAlt().type)

        return withCache(
            resource = response,
            key = AccountEligibilityFlag.ACCOUNT_FORDEBITINGVIEW
        )
    }

    /**
     * Posts a default-constructed EasyBalanceAccountEligibilityBapi as the body and wraps the
     * reply with withCache under ACCOUNT_EASYBALANCE_ELIGIBILITY.
     */
    fun getEasyBalanceEligibility(): Single<EasyBalanceAccountEligibilityBapi> {
        return withCache(
            resource = dataSource.postResource(
                uri = router.buildUri(AccountServiceKey.ACCOUNTS_EASYBALANCEELIGIBILITY),
                resourceType = EasyBalanceEligibilityTypeRef(),
                data = EasyBalanceAccountEligibilityBapi(),
                queryParams = emptyList(),
                additionalHeaders = emptyList()
            ),
            key = AccountEligibilityFlag.ACCOUNT_EASYBALANCE_ELIGIBILITY
        )
    }

    /**
     * Follows the same pattern as the EasyBalance check: it posts a default
     * PaylibPtoPAdhesionEligibilityBapi and keys withCache on ACCOUNT_PTOP_ELIGIBILITY.
     */
    fun getPtopEligibility(): Single<PaylibPtoPAdhesionEligibilityBapi> {
        return withCache(
            resource = dataSource.postResource(
                uri = router.buildUri(AccountServiceKey.ACCOUNTS_P2PADHESIONELIGIBILITY),
                resourceType = PtopEligibilityTypeRef(),
                data = PaylibPtoPAdhesionEligibilityBapi(),
                queryParams = emptyList(),
                additionalHeaders = emptyList()
            ),
            key = AccountEligibilityFlag.ACCOUNT_PTOP_ELIGIBILITY
        )
    }

    /**
     * Skips withCache and returns the Single from dataSource as it is. IdBapi receives entityCode
     * first and accountId second, the reverse of this method's parameter order.
     */
    fun prepareRibDownload(accountId: String, entityCode: String): Single<PrepareRibDownloadResponseBapi> {

        return dataSource
            .postResource(
                uri = router.buildUri(AccountServiceKey.ACCOUNTS_PREPARERIBDOWNLOAD),
                resourceType = PrepareRibDownloadResponseTypeRef(),
                data = PrepareRibDownloadBapi(
                    PrepareRibDownloadCharacteristicsBapi(
                        IdBapi(
                            entityCode,
                            accountId
                        )
                    )
                ),
                queryParams = emptyList(),
                additionalHeaders = emptyList()
            )
    }
}
