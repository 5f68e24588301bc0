package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmailOtpPresenter
import unnamed.FormView4
import unnamed.qf6

/**
 * Returned as FormView4, needing only the scheduler and login use case.
 */
internal val authRepositoryDefinition: (Scope, qf6) -> FormView4
        = { scope, _ ->
    EmailOtpPresenter(
        schedulerProvider = scope.get(),
        loginUseCase = scope.get()
    )
}
