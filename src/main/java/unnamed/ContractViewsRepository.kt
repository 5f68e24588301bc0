package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService

class ContractViewsRepository(private val contractApiFacade: ContractSynthesisService) {

	/**
	 * Built from getCurrentAccount and ContractViewMapper; this class keeps no other state.
	 */
	fun getContractViews(): ok8<List<OperationTraysViewAccount>> =
		contractApiFacade.getCurrentAccount()
			.x(ContractViewMapper)
}
