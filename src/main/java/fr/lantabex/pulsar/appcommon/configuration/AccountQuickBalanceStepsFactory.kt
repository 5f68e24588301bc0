/*
 * Koin factory definition, registered under quickBalanceSettingsTutorialTag, that builds a new
 * TutorialPresenter on each request. The presenter steps through every AccountStep value in
 * declaration order, takes the shared QuickBalanceTutorialFactory single as its step source and
 * takes a scheduler provider resolved by type.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.quickbalance.AccountQuickBalanceOnboarding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.QuickBalanceTutorialFactory
import unnamed.TutorialPresenter

internal object AccountQuickBalanceStepsFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<AccountQuickBalanceOnboarding.AccountStep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<AccountQuickBalanceOnboarding.AccountStep> {
        // values() returns a fresh array on each call, so presenters never share one steps array.
        return TutorialPresenter(
            stepSequenceSource = scope.get<QuickBalanceTutorialFactory>(),
            steps = AccountQuickBalanceOnboarding.AccountStep.values(),
            schedulerProvider = scope.get()
        )
    }
}
