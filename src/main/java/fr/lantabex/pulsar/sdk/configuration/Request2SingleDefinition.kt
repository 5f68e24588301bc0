package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.Request2
import unnamed.qf6

internal object Request2SingleDefinition : Function2<Scope, qf6, Request2> {
    /**
     * No dependencies; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: qf6) = Request2()
}
