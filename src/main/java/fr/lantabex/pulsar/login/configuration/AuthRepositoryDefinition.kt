package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmailOtpPresenter
import unnamed.FormView4
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as FormView4, needing only the scheduler and login use case.
 */
internal val authRepositoryDefinition: (Scope, ParametersHolder) -> FormView4
        = { scope, _ ->
    EmailOtpPresenter(
        scheduler = scope.get(),
        loginUseCase = scope.get()
    )
}
