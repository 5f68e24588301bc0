package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.BackNavigable
import unnamed.SecurpassConfirmationPresenter
import org.koin.core.parameter.ParametersHolder

internal object SecurpassConfirmationDefinition : (Scope, ParametersHolder) -> BackNavigable {

    /**
     * Served as BackNavigable: the SecurPass login fragment (a RetryableTask view) injects it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BackNavigable =
            SecurpassConfirmationPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
