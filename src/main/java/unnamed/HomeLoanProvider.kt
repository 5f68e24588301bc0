/*
 * Adapts HomeLoanResourceRepository to InteractionRepository: each override forwards its arguments
 * unchanged to one repository call, and two of them wrap a single field of the response in a
 * domain model.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource
import io.reactivex.rxjava3.core.Single

class HomeLoanProvider(
    private val apiFacade: HomeLoanResourceRepository
) : InteractionRepository {

    /**
     * forceLoad goes straight to the repository, and only calculateDayBeforeSigning is kept from
     * the response.
     */
    override fun fetchEntity(
        entityCode: String,
        id: String,
        forceLoad: Boolean
    ): Single<CalculateDaysBeforeSigning> =
        apiFacade.getCalculateDayBeforeSigning(entityCode, id, forceLoad).map {
            CalculateDaysBeforeSigning(
                dto = it.calculateDayBeforeSigning
            )
        }

    override fun fetchHomeLoanFolders(
        homeLoanFoldersUrl: String,
        forceLoad: Boolean
    )
            : Single<HomeLoanFoldersDetail> = apiFacade.getHomeLoanFolders(
            homeLoanFoldersUrl,
            forceLoad
    ).map {  HomeLoanFoldersDetail(it.homeLoanFolderBapi) }

    /**
     * Returns the repository's acknowledgement response as is, with no mapping.
     */
    override fun fetchInteraction(
        entityCode: String,
        id: String
    ): Single<HalInteractionResource> =  apiFacade.acknowledgeReceiptOffer(entityCode,id)

}
