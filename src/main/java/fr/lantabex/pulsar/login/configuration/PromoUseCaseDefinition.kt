package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.NewsOnboardingStep
import unnamed.qf6

/**
 * Builds NewsOnboardingStep from scope dependencies, and definition parameters are ignored.
 */
internal val promoUseCaseDefinition: (Scope, qf6) -> NewsOnboardingStep = { scope, _ ->
    NewsOnboardingStep(
        schedulerProvider = scope.get(),
        appConfiguration = scope.get(),
        promoFeatureUseCase = scope.get()
    )
}
