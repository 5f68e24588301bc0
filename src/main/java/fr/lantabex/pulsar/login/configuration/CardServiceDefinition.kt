package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.Releasable
import unnamed.SecurPassLoginPresenter
import unnamed.qf6

/**
 * Returned as Releasable. securPassManager must be defined in the scope, as for the transfer
 * presenter.
 */
internal val cardServiceDefinition: (Scope, qf6) -> Releasable =
    { scope, _ ->
        SecurPassLoginPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            securPassManager = scope.get()
        )
    }
