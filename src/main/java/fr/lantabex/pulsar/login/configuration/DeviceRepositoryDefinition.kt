package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.FormView5
import unnamed.PinInputPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as FormView5. Unlike the other form presenters here, it also needs the user session
 * manager.
 */
internal val deviceRepositoryDefinition: (Scope, ParametersHolder) -> FormView5 =
    { scope, _ ->
        PinInputPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get(),
            userSessionManager = scope.get()
        )
    }
