/*
 * Koin factory definition, registered under quickBalanceExtraTutorialTag, that builds a new
 * TutorialPresenter for each request. The presenter runs over every
 * QuickBalanceOnboarding.QuickBalanceStep value in declaration order, with the shared
 * QuickBalanceTutorialFactory single as its source and a scheduler provider resolved by type.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.QuickBalanceOnboarding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.QuickBalanceTutorialFactory
import unnamed.TutorialPresenter

internal object QuickBalanceStepsFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<QuickBalanceOnboarding.QuickBalanceStep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<QuickBalanceOnboarding.QuickBalanceStep> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<QuickBalanceTutorialFactory>(),
            steps = QuickBalanceOnboarding.QuickBalanceStep.values(),
            schedulerProvider = scope.get()
        )
    }
}
