/*
 * Supplies a RuntimeOptions from its no-argument constructor and reads nothing from the scope or
 * the parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.RuntimeOptions
import org.koin.core.parameter.ParametersHolder

internal object EmptyFactoryDefinition : Function2<Scope, ParametersHolder, RuntimeOptions> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RuntimeOptions()
}
