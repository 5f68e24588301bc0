/*
 * Koin factory that builds a CategoriesApiFacade from the registry, router and trust instances
 * resolved by type from the scope. The parameters holder is unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CategoriesApiFacade
import org.koin.core.parameter.ParametersHolder

internal object ContractDefinition : (Scope, ParametersHolder) -> CategoriesApiFacade {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = CategoriesApiFacade(
        registry = scope.get(),
        router = scope.get(),
        trust = scope.get()
    )
}
