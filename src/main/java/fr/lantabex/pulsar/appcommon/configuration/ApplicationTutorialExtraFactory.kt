/*
 * Koin factory definition, registered under extraTutorialTag, that builds a new TutorialPresenter
 * for each request. The presenter runs over every ApplicationTutorialMenu.MenuStep value in
 * declaration order, with the single ApplicationTutorialAdapter as its source and a scheduler
 * provider resolved by type.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialMenu
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ApplicationTutorialAdapter
import unnamed.TutorialPresenter

internal object ApplicationTutorialExtraFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<ApplicationTutorialMenu.MenuStep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<ApplicationTutorialMenu.MenuStep> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<ApplicationTutorialAdapter>(),
            steps = ApplicationTutorialMenu.MenuStep.values(),
            schedulerProvider = scope.get()
        )
    }
}
