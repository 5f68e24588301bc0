/*
 * Creates a PromoBenefitsStore whose only dependency comes from the Koin scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PromoBenefitsStore
import org.koin.core.parameter.ParametersHolder

internal object PromoBenefitsStoreDefinition : (Scope, ParametersHolder) -> PromoBenefitsStore {

    override fun invoke(scope: Scope, it: ParametersHolder): PromoBenefitsStore {
        // The type of cardRepository decides which binding is injected.
        return PromoBenefitsStore(
            cardRepository = scope.get()
        )
    }
}
