package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.domain.onboarding.steps.SecurPassOnboardingStep
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Eight dependencies, including the presenter, resolve from the scope by type. If any lacks a
 * definition, building the step fails.
 */
internal val securPassOnboardingStepDefinition: (Scope, ParametersHolder) -> SecurPassOnboardingStep =
    { scope, _ ->
        SecurPassOnboardingStep(
            notificationGate = scope.get(),
            securPassOnBoardingChecker = scope.get(),
            appConfiguration = scope.get(),
            securPassManager = scope.get(),
            securPassStatusRepository = scope.get(),
            presenter = scope.get(),
            schedulerProvider = scope.get(),
            enrolmentEligibilityChecker = scope.get(),
        )
    }
