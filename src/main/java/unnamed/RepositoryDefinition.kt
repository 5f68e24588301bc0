/*
 * Koin definition lambda that builds an InsuranceViewRepository from the resolved
 * ContractSynthesisService and ignores its parameters; InsuranceModule registers it as a
 * singleton.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.services.contract.ContractSynthesisService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RepositoryDefinition: Function2<Scope, ParametersHolder, InsuranceViewRepository> {
    override fun invoke(koin: Scope, parameters: ParametersHolder): InsuranceViewRepository {
        return InsuranceViewRepository(
            contractApiFacade = koin.get(ContractSynthesisService::class, null, null)
        )
    }
}
