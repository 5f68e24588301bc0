/*
 * Builds an AppUpdateChecker whose only dependency, the configuration, is resolved from the Koin
 * scope by its parameter type.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppUpdateChecker
import org.koin.core.parameter.ParametersHolder

internal object OneDependencyFactoryDefinition :
    Function2<Scope, ParametersHolder, AppUpdateChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AppUpdateChecker(
        configuration = scope.get()
    )
}
