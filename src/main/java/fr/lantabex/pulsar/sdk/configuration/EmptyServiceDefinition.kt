/*
 * Supplies an EmptyHeaderProvider wherever Koin is asked for this HeadersSource.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.EmptyHeaderProvider
import unnamed.HeadersSource
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [EmptyHeaderProvider].
 */
internal object EmptyServiceDefinition : (Scope, ParametersHolder) -> HeadersSource {

    /**
     * A new provider is made per call; nothing is resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeadersSource =
        EmptyHeaderProvider()
}
