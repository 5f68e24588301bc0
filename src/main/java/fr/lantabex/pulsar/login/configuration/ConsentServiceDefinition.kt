package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.EmvChallengePresenter
import unnamed.EmvChallengeView
import unnamed.qf6

/**
 * Returned as EmvChallengeView. The scheduler, login use case and configuration resolve from the
 * scope.
 */
internal val consentServiceDefinition: (Scope, qf6) -> EmvChallengeView =
    { scope, _ ->
        EmvChallengePresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get()
        )
    }
