package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UrlUtils
import unnamed.qf6

internal object PlainFactoryDefinition : Function2<Scope, qf6, UrlUtils> {
    /**
     * A new UrlUtils on each invocation; nothing is taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6) = UrlUtils()
}
