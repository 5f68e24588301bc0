/*
 * Koin factory definition, registered under quickBalanceAccountsTutorialTag, that builds a new
 * TutorialPresenter for each request. The presenter runs over every QuickBalanceFragment.Step2
 * value in declaration order, with the shared QuickBalanceTutorialFactory single as its source and
 * a scheduler provider resolved by type.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.QuickBalanceFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.QuickBalanceTutorialFactory
import unnamed.TutorialPresenter

internal object QuickBalanceFlowFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<QuickBalanceFragment.Step2> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<QuickBalanceFragment.Step2> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<QuickBalanceTutorialFactory>(),
            steps = QuickBalanceFragment.Step2.values(),
            schedulerProvider = scope.get()
        )
    }
}
