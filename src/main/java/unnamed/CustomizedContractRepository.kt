/*
 * Writes customized contract labels to the backend through the cached HAL repository base. A save
 * either posts a new contract or puts over an existing one, and a delete removes one. Each call
 * suspends until the Rx request completes and rethrows its error.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.customersubscription.CustomizedContractBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import kotlinx.coroutines.rx3.await

class CustomizedContractRepository(
    cacheManager: ResourceRegistry,
    router: Router,
    dataSource: HalResourceRequest
) : CachedResourceRepository<HalResource>(cacheManager, router, dataSource) {

    /**
     * Creation passes no path arguments, unlike the put and delete calls, which address the
     * contract by entityCode then id.
     */
    private suspend fun createContract(
        idBapi: IdBapi,
        label: String
    ) {
        postResource(
            CustomizedContractBapi(idBapi, label),
            CustomizedContractOperation.POST_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS
        ).await()
    }

    private suspend fun updateContract(
        idBapi: IdBapi,
        label: String
    ) {
        // The update addresses the contract by entityCode then id, the same order deleteResource uses.
        putResource(
            CustomizedContractBapi(idBapi, label),
            CustomizedContractOperation.PUT_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS,
            idBapi.entityCode.toString(),
            idBapi.id.toString()
        ).await()
    }

    suspend fun deleteContract(idBapi: IdBapi) {
        deleteResource(
            CustomizedContractOperation.DELETE_CUSTOMERSUBSCRIPTIONS_CUSTOMIZEDCONTRACTS,
            idBapi.entityCode.toString(), idBapi.id.toString()
        ).await()
    }

    suspend fun saveContract(
        idBapi: IdBapi,
        newLabel: String,
        originalLabel: String?
    ) {
        // The choice rests only on whether originalLabel is null. saveContract(id, "Rent", null)
        // posts, while saveContract(id, "Rent", "Rent") still puts even though the label is
        // unchanged.
        when (originalLabel) {
            null -> createContract(idBapi, newLabel)
            else -> updateContract(idBapi, newLabel)
        }
    }
}
