package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmvChallengePresenter
import unnamed.EmvChallengeContract
import org.koin.core.parameter.ParametersHolder

/**
 * Returned as EmvChallengeContract, which the EMV step injects. The scheduler, login use case and configuration resolve from the
 * scope.
 */
internal val consentServiceDefinition: (Scope, ParametersHolder) -> EmvChallengeContract =
    { scope, _ ->
        EmvChallengePresenter(
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            configuration = scope.get()
        )
    }
