package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.RuntimeOptions
import unnamed.qf6

internal object EmptyFactoryDefinition : Function2<Scope, qf6, RuntimeOptions> {
    /**
     * Builds a default RuntimeOptions on each invocation; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: qf6) = RuntimeOptions()
}
