package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.LoginPasswordPresenterContract
import unnamed.PinInputPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as LoginPasswordPresenterContract. Unlike the other form presenters here, it also needs the user session
 * manager.
 */
internal val deviceRepositoryDefinition: (Scope, ParametersHolder) -> LoginPasswordPresenterContract =
    { scope, _ ->
        PinInputPresenter(
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            configuration = scope.get(),
            loginUserManager = scope.get()
        )
    }
