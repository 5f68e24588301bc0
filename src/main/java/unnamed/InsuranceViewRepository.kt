package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService

internal class InsuranceViewRepository(
    private val contractApiFacade: ContractSynthesisService,
) {

    fun loadInsuranceViews(): ok8<List<InsuranceEntity>> {
        return contractApiFacade.getInsurancesNoLifeViews()
            .x { augmentedSynthesisViewsBapi ->
                augmentedSynthesisViewsBapi.items!!.map {
                    InsuranceEntity(it)
                }
            }
    }
}
