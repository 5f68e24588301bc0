/*
 * Builds an OnBoardingUseCase whose only dependency, the scheduler, is resolved by type from the
 * Koin scope.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OnBoardingUseCase
import org.koin.core.parameter.ParametersHolder

internal val tokenStoreDefinition: (Scope, ParametersHolder) -> OnBoardingUseCase =
    { scope, _ ->
        OnBoardingUseCase(
            scheduler = scope.get()
        )
    }
