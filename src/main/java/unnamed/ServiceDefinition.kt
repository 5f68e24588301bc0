/*
 * Koin definition lambda that builds InsuranceLookup around the resolved InsuranceViewRepository
 * singleton.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ServiceDefinition: Function2<Scope, ParametersHolder, InsuranceLookup> {
    override fun invoke(koin: Scope, parameters: ParametersHolder): InsuranceLookup {
        return InsuranceLookup(
            insuranceRepository = koin.get(InsuranceViewRepository::class, null, null)
        )
    }
}
