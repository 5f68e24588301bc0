/*
 * Koin definition that builds a StartupPresenter, typed as StartUpPresenterContract, from nine
 * dependencies, each resolved from the scope by its constructor parameter type.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.startup.StartupPresenter
import org.koin.core.scope.Scope
import unnamed.StartUpPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object StartupDefinition : (Scope, ParametersHolder) -> StartUpPresenterContract {

    override fun invoke(scope: Scope, params: ParametersHolder): StartUpPresenterContract {
        // No parameters are read, and resolution fails if any one of the nine types has no
        // definition.
        return StartupPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
