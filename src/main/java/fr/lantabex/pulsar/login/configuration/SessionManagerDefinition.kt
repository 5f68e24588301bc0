/*
 * Koin factory that builds an EligibleAccountSelector from three scope lookups.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EligibleAccountSelector
import org.koin.core.parameter.ParametersHolder

internal object SessionManagerDefinition : (Scope, ParametersHolder) -> EligibleAccountSelector {
    /**
     * The arguments are positional, so each one resolves by the type of its constructor slot.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = EligibleAccountSelector(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
