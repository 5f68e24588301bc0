/*
 * Stores or clears a user's custom name for a contract, keyed by the bank code and contract id,
 * and then drops the cached accounts list.
 */
package fr.lantabex.pulsar.accounts.domain.repository

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import unnamed.AppConfiguration
import unnamed.SessionCacheKey
import unnamed.CustomizedContractRepository
import unnamed.ResourceRegistry

class ContractNameRepository(
    private val configuration: AppConfiguration,
    private val customerSubscriptionApi: CustomizedContractRepository,
    private val cacheManager: ResourceRegistry,
) {
    suspend fun setCustomContractName(contractId: String, newLabel: String, originalLabel: String?) {
        // Saving the original label again deletes the custom name instead of storing a duplicate;
        // a null originalLabel never matches, so it always saves.
        if (newLabel == originalLabel) {
            val idBapi = IdBapi(entityCode = configuration.bank.bankCode, id = contractId)
            customerSubscriptionApi.deleteContract(idBapi = idBapi)
        } else {
            val idBapi = IdBapi(entityCode = configuration.bank.bankCode, id = contractId)
            customerSubscriptionApi.saveContract(
                idBapi = idBapi,
                newLabel = newLabel,
                originalLabel = originalLabel,
            )
        }
        // This runs after either branch so the next read reloads the names; if the API call
        // throws, the cache is left in place.
        cacheManager.removeResources(SessionCacheKey.ACCOUNTS_LIST)
    }
}
