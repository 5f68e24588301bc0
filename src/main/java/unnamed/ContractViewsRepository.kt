/*
 * Fetches the current-account synthesis from the service and converts it into account rows through
 * ContractViewMapper.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import io.reactivex.rxjava3.core.Single

class ContractViewsRepository(private val contractApiFacade: ContractSynthesisService) {

	/**
	 * An error from the service reaches the caller unchanged.
	 */
	fun getContractViews(): Single<List<OperationTraysViewAccount>> =
		contractApiFacade.getCurrentAccount()
			.map(ContractViewMapper)
}
