package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CompositeService
import unnamed.qf6

/**
 * Declares instances of [CompositeService].
 */
internal class NavigationProviderDefinition(
    private val navigationProvider: CompositeService
) : (Scope, qf6) -> CompositeService {

    /**
     * Always returns the supplied navigationProvider. Scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: qf6): CompositeService =
        navigationProvider
}
