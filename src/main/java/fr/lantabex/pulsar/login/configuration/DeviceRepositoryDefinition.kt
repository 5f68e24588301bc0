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
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            configuration = scope.get(),
            loginUserManager = scope.get()
        )
    }
