package unnamed

import fr.lantabex.pulsar.comm.bapi.model.context.ContextResponseBapi
import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Single

/**
 * Insurance repository.
 *
 * @param contextApiFacade [ContextFetcher]
 * @param contractApiFacade [ContractSynthesisService]
 * @param wapiFacade [BlueInsuranceResourceClient]
 * @param userRepository [UserRepository]
 * @param personApiFacade [PersonResourceRepository]
 */
class InsuranceRepository(
        private val contextApiFacade: ContextFetcher,
        private val contractApiFacade: ContractSynthesisService,
        private val wapiFacade: BlueInsuranceResourceClient,
        private val userRepository: UserRepository,
        private val personApiFacade: PersonResourceRepository
) {

    /**
     * Open insurance flows.
     */
    fun openInsuranceFlows() {
        // Drops the cached non-life contracts and the cached simulations, so reads made after the
        // insurance flow opens go back to the services.
        contractApiFacade.invalidateCache(ContractFeature.CONTRACT_INSURANCES_NO_LIFE)
        wapiFacade.invalidateCache(WapiCacheKey.BLUE_INSURANCE_SIMULATION)
        wapiFacade.invalidateCache(NoCacheId)
    }

    /**
     * Get agency code.
     */
    fun getAgencyCode(): Single<String> {
        // Chains the user load, the person fetch by formatted id and the agency extraction; the
        // result is an empty string when the person has no agency.
        return userRepository.loadUserInfo()
                .flatMap { user -> personApiFacade.fetchPersonV3(user.formatId()) }
                .map(AgencyIdExtractor.INSTANCE)
    }

    /**
     * Get context.
     *
     * @param contextEntity [ContextEntity]
     * @return [ContextResponseBapi]
     */
    fun getContext(contextEntity: ContextEntity): Single<ContextResponseBapi> {
        return contextApiFacade.fetchContexts(contextEntity.buildContext())

    }

    /**
     * Get rerouting token.
     *
     */
    fun getReroutingToken(jetonReroutageEntity: ReroutingRequestBuilder): Single<String> {
        return wapiFacade.requestSjrToken(jetonReroutageEntity.buildRequest())
    }

    /**
     * Get insurance contracts.
     *
     * @return List of [InsuranceEntity].
     */
    fun getInsuranceContracts(): Single<List<InsuranceEntity>> {
        // Only contracts whose status is active or pending closure reach the caller.
        return contractApiFacade.getInsurancesNoLifeViews()
                .map(ActiveSynthesisViewMapper.INSTANCE)
    }

    /**
     * Get simulations.
     *
     * @return List of [SimulationEntity].
     */
    fun postSimulation(bankId: String?, trackingId: String?): Single<List<SimulationEntity>> {
        // A null bankId or trackingId is passed to the client unchanged.
        return wapiFacade.searchSimulations(bankId, trackingId)
                .map(InsuranceSimulationMapper.INSTANCE)
    }
}
