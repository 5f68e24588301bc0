package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource
import io.reactivex.rxjava3.core.Single

/**
 * Repository for all interaction features.
 */
interface InteractionRepository {

    /**
     * Fetch entity for interaction.
     *
     * @param entityCode code of the entity.
     * @param id id of the entity to fetch
     * @param forceLoad forces a new load.
     *
     * @return [Single] of [CalculateDaysBeforeSigning].
     */
    fun fetchEntity(entityCode: String, id: String, forceLoad: Boolean): Single<CalculateDaysBeforeSigning>

    /**
     * Fetch all home loan folders.
     *
     * @param homeLoanFoldersUrl the url of the home loan folders
     * @param forceLoad forces a new load.
     *
     * @return [Single] of [HomeLoanFoldersDetail].
     */
    fun fetchHomeLoanFolders(homeLoanFoldersUrl: String, forceLoad: Boolean): Single<HomeLoanFoldersDetail>

    /**
     * Fetch interaction in Hal Resource format.
     *
     * @param entityCode code of the entity.
     * @param id id of the entity
     *
     * @return [Single] of [HalInteractionResource].
     */
    fun fetchInteraction(entityCode: String, id: String): Single<HalInteractionResource>
}
