package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UrlBuilder
import unnamed.qf6

internal object ServiceFactoryDefinition : Function2<Scope, qf6, UrlBuilder> {
    /**
     * Only the app configuration is resolved; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: qf6) = UrlBuilder(
        appConfiguration = scope.get()
    )
}
