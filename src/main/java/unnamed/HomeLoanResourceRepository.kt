/*
 * Sends home loan requests through the inherited data source, building each URI with the inherited
 * router. The day-count calculation and the folder list are passed to withCache with a HomeLoanKey
 * and the caller's forceLoad flag. The receipt acknowledgement bypasses that layer and returns the
 * data source's Single directly. Private TypeReference subclasses carry the full generic response
 * types that Jackson needs to deserialize each body.
 */
package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.AcknowledgeHomeLoanFolderBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.AcknowledgeReceiptOfferBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.CalculateDayBeforeSigningBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.CalculateDayBeforeSigningResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.CoolingOffPeriodBeforeSigningBapi
import fr.lantabex.pulsar.comm.bapi.model.homeloan.HomeLoanFoldersResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Repository for home loan operations.
 */
class HomeLoanResourceRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    bapiDataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, bapiDataSource) {

    /**
     * Wraps entityCode and id in an IdBapi inside CoolingOffPeriodBeforeSigningBapi and posts it
     * to the calculate-days URI. Both trailing lists are passed empty.
     */
    fun getCalculateDayBeforeSigning(
        entityCode: String,
        id: String,
        forceLoad: Boolean
    ): Single<CalculateDayBeforeSigningResponseBapi> {
        return withCache(
            dataSource.postResource(
                router.buildUri(HomeLoanOperation.CALCULATE_DAYS_BEFORE_SIGNING),
                CalculateDayBeforeSigningTypeReference(),
                CalculateDayBeforeSigningBapi(
                    characteristics = CoolingOffPeriodBeforeSigningBapi(
                        homeLoanFolderId = IdBapi(
                            entityCode,
                            id
                        )
                    )
                ),
                emptyList(),
                emptyList()
            ),
            HomeLoanKey(id),
            forceLoad
        )
    }

    /**
     * Resolves homeLoanFoldersUrl through the router under HOME_LOAN_FOLDERS, logs the request,
     * and caches the result keyed by that same URL string.
     */
    fun getHomeLoanFolders(
        homeLoanFoldersUrl: String,
        forceLoad: Boolean
    ): Single<HomeLoanFoldersResponseBapi> {
        val logTypeKeys = HomeLoanOperation.HOME_LOAN_FOLDERS
        val params = emptyList<Pair<String, String>>()
        val httpUri1 = router.buildUri(
            logTypeKeys,
            homeLoanFoldersUrl
        )
        val request = dataSource.getResource(
            httpUri1,
            HomeLoanFoldersTypeReference(),
            params,
            emptyList()
        )
        // Logs the operation key rather than the built URI; the type shown comes from a separate
        // TypeReference instance.
        Timber.d(
            "Get resource for uri $logTypeKeys with params $params. Return type is " +
                HomeLoanFoldersLogTypeReference().type
        )
        return withCache(
            request,
            HomeLoanKey(homeLoanFoldersUrl),
            forceLoad
        )
    }

    /**
     * No cache key or forceLoad here: the acknowledgement Single from postResource is returned as
     * is.
     */
    fun acknowledgeReceiptOffer(
        entityCode: String,
        id: String
    ): Single<HalInteractionResource> {
        return dataSource.postResource(
            router.buildUri(HomeLoanOperation.ACKNOWLEDGE_RECEIPT_OFFER),
            HalInteractionTypeReference(),
            AcknowledgeReceiptOfferBapi(
                characteristics = AcknowledgeHomeLoanFolderBapi(
                    IdBapi(entityCode, id)
                )
            ),
            emptyList(),
            emptyList()
        )
    }

    /**
     * TypeReference is abstract, so each response type needs its own subclass for Jackson to read
     * the type argument at runtime.
     */
    private open class CalculateDayBeforeSigningTypeReference :
        TypeReference<CalculateDayBeforeSigningResponseBapi>()

    private open class HomeLoanFoldersTypeReference : TypeReference<HomeLoanFoldersResponseBapi>()
    /**
     * Same type as HomeLoanFoldersTypeReference; used only to print the type in the log message.
     */
    private open class HomeLoanFoldersLogTypeReference :
        TypeReference<HomeLoanFoldersResponseBapi>()

    private open class HalInteractionTypeReference : TypeReference<HalInteractionResource>()
}
