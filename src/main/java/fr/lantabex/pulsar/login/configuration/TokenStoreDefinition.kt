package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OnBoardingUseCase
import unnamed.qf6

/**
 * Only the scheduler provider is injected, and definition parameters are ignored.
 */
internal val tokenStoreDefinition: (Scope, qf6) -> OnBoardingUseCase =
    { scope, _ ->
        OnBoardingUseCase(
            schedulerProvider = scope.get()
        )
    }
