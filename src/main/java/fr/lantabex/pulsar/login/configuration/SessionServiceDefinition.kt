/*
 * Builds an OnboardingPresenter from the schedulers, biometry onboarding and onboarding use case,
 * each resolved by type from the Koin scope. Parameters go unused.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingPresenter
import org.koin.core.parameter.ParametersHolder

internal val sessionServiceDefinition: (Scope, ParametersHolder) -> OnboardingPresenter =
    { scope, _ ->
        OnboardingPresenter(
            schedulers = scope.get(),
            biometryOnBoarding = scope.get(),
            onBoardingUseCase = scope.get()
        )
    }
