package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.SecurpassConfirmationPresenter
import org.koin.core.parameter.ParametersHolder

internal object SecurpassConfirmationDefinition : (Scope, ParametersHolder) -> SecurpassConfirmationPresenter {

    /**
     * Served by its class: the SecurPass login fragment (a RetryableTask view) injects it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SecurpassConfirmationPresenter =
            SecurpassConfirmationPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
