/*
 * Thin use-case layer that passes each insurance request straight to the repository and returns
 * its Single unchanged.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.context.ContextResponseBapi
import io.reactivex.rxjava3.core.Single

class InsuranceUseCase(
        insurancesBapiRepository: InsuranceRepository) {

    private val repository: InsuranceRepository = insurancesBapiRepository

    fun fetchContext(contextEntity: ContextEntity): Single<ContextResponseBapi> {
        return repository.getContext(contextEntity)
    }

    fun fetchRoutingToken(jetonReroutageEntity: ReroutingRequestBuilder): Single<String> {
        return repository.getReroutingToken(jetonReroutageEntity)
    }

    fun fetchInsuranceId(): Single<String> {
        return repository.getAgencyCode()
    }

    fun clearCache() {
        repository.openInsuranceFlows()
    }

    fun fetchInsurances(): Single<List<InsuranceEntity>> {
        return repository.getInsuranceContracts()
    }

    /**
     * Both ids may be null and are passed through as they are to postSimulation.
     */
    fun fetchBankAccounts(bankId: String?, trackingId: String?): Single<List<SimulationEntity>> {
        return repository.postSimulation(bankId, trackingId)
    }

    /**
     * Shared mutable token: ContextListPresenter.refresh shows it as a title when it is non-empty,
     * then resets it to an empty string.
     */
    var pendingToken: String = ""
}
