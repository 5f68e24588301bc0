package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.SecurpassConfirmationPresenter
import org.koin.core.parameter.ParametersHolder

internal object SecurpassConfirmationDefinition : (Scope, ParametersHolder) -> SecurpassConfirmationPresenter {

    /**
     * Exposed only as SecurpassConfirmationView, so callers reach the presenter through the view
     * type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SecurpassConfirmationPresenter =
            SecurpassConfirmationPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
