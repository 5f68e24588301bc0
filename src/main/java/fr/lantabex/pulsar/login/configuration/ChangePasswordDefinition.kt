/*
 * Koin definition that builds a ChangePasswordPresenter whose eight constructor arguments are all
 * resolved from the scope by type; resolution parameters are ignored.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ChangePasswordDefinition : (Scope, ParametersHolder) -> ChangePasswordPresenter {

    /**
     * Each scope.get() takes its type from the matching constructor parameter, so every one of the
     * eight types needs a definition reachable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordPresenter =
            ChangePasswordPresenter(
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
