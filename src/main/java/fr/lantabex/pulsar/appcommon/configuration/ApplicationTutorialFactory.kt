package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.CardTutorialFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ApplicationTutorialAdapter
import unnamed.TutorialPresenter

/**
 * Builds a new presenter on each resolution, over every CardTutorialFragment.CardTutorialStep value in
 * declaration order. It shares the ApplicationTutorialAdapter singleton as its source.
 */
internal object ApplicationTutorialFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<CardTutorialFragment.CardTutorialStep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<CardTutorialFragment.CardTutorialStep> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<ApplicationTutorialAdapter>(),
            steps = CardTutorialFragment.CardTutorialStep.values(),
            schedulerProvider = scope.get()
        )
    }
}
