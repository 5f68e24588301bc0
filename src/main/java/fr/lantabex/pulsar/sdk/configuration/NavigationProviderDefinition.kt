/*
 * Hands Koin a CompositeService supplied at construction.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CompositeService
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [CompositeService].
 */
internal class NavigationProviderDefinition(
    private val navigationProvider: CompositeService
) : (Scope, ParametersHolder) -> CompositeService {

    /**
     * Scope and parameters are ignored, so every resolution yields this one instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompositeService =
        navigationProvider
}
