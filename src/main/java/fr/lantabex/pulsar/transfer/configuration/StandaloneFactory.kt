/*
 * Builds ReviewPresenter for Koin and returns it typed as LoginView.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.LoginView
import unnamed.ReviewPresenter

internal object StandaloneFactory : (Scope, ParametersHolder) -> LoginView {
    /**
     * Its single dependency is resolved from the scope, and the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginView = ReviewPresenter(scope.get())
}
