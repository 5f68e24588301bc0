package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmailOtpPresenter
import unnamed.EmailOtpPresenterContract
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as EmailOtpPresenterContract, needing only the scheduler and login use case.
 */
internal val authRepositoryDefinition: (Scope, ParametersHolder) -> EmailOtpPresenterContract
        = { scope, _ ->
    EmailOtpPresenter(
        scheduler = scope.get(),
        loginUseCase = scope.get()
    )
}
