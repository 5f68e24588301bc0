/*
 * Builds a NewsOnboardingStep from the scheduler, configuration and promo use case resolved in the
 * Koin scope; parameters are ignored.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.NewsOnboardingStep
import org.koin.core.parameter.ParametersHolder

internal val promoUseCaseDefinition: (Scope, ParametersHolder) -> NewsOnboardingStep = { scope, _ ->
    NewsOnboardingStep(
        schedulers = scope.get(),
        configuration = scope.get(),
        promoUseCase = scope.get()
    )
}
