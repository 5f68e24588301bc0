package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.FormView5
import unnamed.PinInputPresenter
import unnamed.qf6

/**
 * Returned as FormView5. Unlike the other form presenters here, it also needs the user session
 * manager.
 */
internal val deviceRepositoryDefinition: (Scope, qf6) -> FormView5 =
    { scope, _ ->
        PinInputPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get(),
            userSessionManager = scope.get()
        )
    }
