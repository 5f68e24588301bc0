/*
 * Loads non-life insurance views from the contract service and wraps each item in an
 * InsuranceEntity.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Single

class InsuranceViewRepository(
    private val contractApiFacade: ContractSynthesisService,
) {

    fun loadInsuranceViews(): Single<List<InsuranceEntity>> {
        return contractApiFacade.getInsurancesNoLifeViews()
            .map { augmentedSynthesisViewsBapi ->
                augmentedSynthesisViewsBapi.items!!.map {
                    InsuranceEntity(it)
                }
            }
    }
}
