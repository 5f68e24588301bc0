package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DiscreetModeManager
import unnamed.qf6

internal object ServiceTripleSingleDefinition : Function2<Scope, qf6, DiscreetModeManager> {
    /**
     * All three dependencies come from the scope; a missing binding makes this invocation throw.
     */
    override fun invoke(scope: Scope, parameters: qf6) = DiscreetModeManager(
        appConfiguration = scope.get(),
        userRepository = scope.get(),
        resourceRegistry = scope.get()
    )
}
