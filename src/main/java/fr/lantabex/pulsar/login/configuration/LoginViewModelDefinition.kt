package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.LoginPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Exposed as LoginPresenter, which LoginActivity injects. All seven dependencies, including loginRouter and authPerfTracker, must
 * be defined or construction throws.
 */
internal val loginViewModelDefinition: (Scope, ParametersHolder) -> LoginPresenter =
    { scope, _ ->
        LoginPresenter(
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            riskAssessmentUseCase = scope.get(),
            biometricManager = scope.get(),
            pulsarConf = scope.get(),
            loginTagManager = scope.get(),
            performanceController = scope.get(),
        )
    }
