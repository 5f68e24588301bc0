/*
 * Builds the SecurPassOnboardingStep from eight collaborators, each resolved by type from the Koin
 * scope. Every one needs a definition reachable from that scope, or scope.get() throws before the
 * step is constructed. Call-time parameters are unused.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.domain.onboarding.steps.SecurPassOnboardingStep
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val securPassOnboardingStepDefinition: (Scope, ParametersHolder) -> SecurPassOnboardingStep =
    { scope, _ ->
        SecurPassOnboardingStep(
            securPassNotificationActivationManager = scope.get(),
            transferReinstallManager = scope.get(),
            pulsarConf = scope.get(),
            securPassStateUseCase = scope.get(),
            securPassRepository = scope.get(),
            securPassEnrolmentUseCase = scope.get(),
            schedulerProvider = scope.get(),
            securPassCancelationDelegate = scope.get(),
        )
    }
