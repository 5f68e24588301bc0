package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmvChallengePresenter
import unnamed.EmvChallengeView
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as EmvChallengeView. The scheduler, login use case and configuration resolve from the
 * scope.
 */
internal val consentServiceDefinition: (Scope, ParametersHolder) -> EmvChallengeView =
    { scope, _ ->
        EmvChallengePresenter(
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            configuration = scope.get()
        )
    }
