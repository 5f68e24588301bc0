/*
 * Koin factory definition, registered under quickBalanceHomeTutorialTag, that builds a new
 * TutorialPresenter for each request. The presenter runs over every
 * TabbedOnboardingFragment.Substep value in declaration order, with the shared
 * QuickBalanceTutorialFactory single as its source and a scheduler provider resolved by type.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.TabbedOnboardingFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.QuickBalanceTutorialFactory
import unnamed.TutorialPresenter

internal object QuickBalanceViewModelFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<TabbedOnboardingFragment.Substep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<TabbedOnboardingFragment.Substep> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<QuickBalanceTutorialFactory>(),
            steps = TabbedOnboardingFragment.Substep.values(),
            schedulerProvider = scope.get()
        )
    }
}
