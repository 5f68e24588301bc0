package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.Releasable
import unnamed.SecurPassLoginPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as Releasable. securPassManager must be defined in the scope, as for the transfer
 * presenter.
 */
internal val cardServiceDefinition: (Scope, ParametersHolder) -> Releasable =
    { scope, _ ->
        SecurPassLoginPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            securPassManager = scope.get()
        )
    }
