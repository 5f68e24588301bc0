package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.LoginPresenter
import org.koin.core.scope.Scope
import unnamed.LoginView2
import org.koin.core.parameter.ParametersHolder

/**
 * Exposed as LoginView2. All seven dependencies, including loginRouter and authPerfTracker, must
 * be defined or construction throws.
 */
internal val loginViewModelDefinition: (Scope, ParametersHolder) -> LoginView2 =
    { scope, _ ->
        LoginPresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            tasSessionHandler = scope.get(),
            biometricAuthenticationManager = scope.get(),
            appConfiguration = scope.get(),
            loginRouter = scope.get(),
            authPerfTracker = scope.get(),
        )
    }
