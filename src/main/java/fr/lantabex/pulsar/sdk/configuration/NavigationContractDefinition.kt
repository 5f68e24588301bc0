/*
 * Hands Koin an ActivityLayoutHandler supplied at construction instead of building one.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ActivityLayoutHandler
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [ActivityLayoutHandler].
 */
internal class NavigationContractDefinition(
    private val navigationContract: ActivityLayoutHandler
) : (Scope, ParametersHolder) -> ActivityLayoutHandler {

    /**
     * Every call returns the same held instance; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivityLayoutHandler =
        navigationContract
}
