package unnamed

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Repository for all interaction features.
 */
internal interface InteractionRepository {

    /**
     * Fetch entity for interaction.
     *
     * @param entityCode code of the entity.
     * @param id id of the entity to fetch
     * @param forceLoad forces a new load.
     *
     * @return [ok8] of [CalculateDaysBeforeSigning].
     */
    fun fetchEntity(entityCode: String, id: String, forceLoad: Boolean): ok8<CalculateDaysBeforeSigning>

    /**
     * Fetch all home loan folders.
     *
     * @param homeLoanFoldersUrl the url of the home loan folders
     * @param forceLoad forces a new load.
     *
     * @return [ok8] of [HomeLoanFoldersDetail].
     */
    fun fetchHomeLoanFolders(homeLoanFoldersUrl: String, forceLoad: Boolean): ok8<HomeLoanFoldersDetail>

    /**
     * Fetch interaction in Hal Resource format.
     *
     * @param entityCode code of the entity.
     * @param id id of the entity
     *
     * @return [ok8] of [HalInteractionResource].
     */
    fun fetchInteraction(entityCode: String, id: String): ok8<HalInteractionResource>
}
