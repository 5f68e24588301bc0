/*
 * Builds a DiscreetModeManager from the configuration, userBapiRepository and a cache manager, all
 * resolved from the scope, and Koin throws if any is unregistered.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DiscreetModeManager
import org.koin.core.parameter.ParametersHolder

internal object ServiceTripleSingleDefinition : Function2<Scope, ParametersHolder, DiscreetModeManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DiscreetModeManager(
        configuration = scope.get(),
        userBapiRepository = scope.get(),
        cacheManager = scope.get()
    )
}
