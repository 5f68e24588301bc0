/*
 * Creates a CustomerSynthesisRepository on top of the CustomerSynthesisViewRepository resolved
 * from the Koin scope. That view repository must be declared for this definition to resolve.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CustomerSynthesisRepository
import unnamed.CustomerSynthesisViewRepository
import org.koin.core.parameter.ParametersHolder

private object CustomerSynthesisRepositoryProvider : Function2<Scope, ParametersHolder, CustomerSynthesisRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CustomerSynthesisRepository = CustomerSynthesisRepository(
        scope.get(CustomerSynthesisViewRepository::class, null, null) as CustomerSynthesisViewRepository,
    )
}
