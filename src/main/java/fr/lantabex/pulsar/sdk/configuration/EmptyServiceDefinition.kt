package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.EmptyHeaderProvider
import unnamed.HeadersSource
import unnamed.qf6

/**
 * Declares instances of [EmptyHeaderProvider].
 */
internal object EmptyServiceDefinition : (Scope, qf6) -> HeadersSource {

    /**
     * Builds a new provider on every call and resolves nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): HeadersSource =
        EmptyHeaderProvider()
}
