/*
 * Supplies a ProviderEventDispatcher from its no-argument constructor and leaves unused the scope
 * and parameters passed in by Koin.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ProviderEventDispatcher
import org.koin.core.parameter.ParametersHolder

internal object Request2SingleDefinition : Function2<Scope, ParametersHolder, ProviderEventDispatcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProviderEventDispatcher()
}
