package unnamed

import fr.lantabex.pulsar.comm.bapi.model.context.ContextResponseBapi

class InsuranceUseCase(
        insurancesBapiRepository: InsuranceRepository) {

    private val repository: InsuranceRepository = insurancesBapiRepository

    fun fetchContext(contextEntity: ContextEntity): ok8<ContextResponseBapi> {
        return repository.getContext(contextEntity)
    }

    fun fetchRoutingToken(jetonReroutageEntity: ReroutingRequestBuilder): ok8<String> {
        return repository.getReroutingToken(jetonReroutageEntity)
    }

    /**
     * Returns the repository's agencyCode.
     */
    fun fetchInsuranceId(): ok8<String> {
        return repository.agencyCode
    }

    fun clearCache() {
        repository.emptyCache()
    }

    fun fetchInsurances(): ok8<List<InsuranceEntity>> {
        return repository.insuranceContracts
    }

    /**
     * Both ids go to postSimulation unchanged, nulls included.
     */
    fun fetchBankAccounts(bankId: String?, trackingId: String?): ok8<List<SimulationEntity>> {
        return repository.postSimulation(bankId, trackingId)
    }

    /**
     * Empty means nothing pending. ContextListPresenter.refresh reads it and clears it.
     */
    var pendingToken: String = ""
}
