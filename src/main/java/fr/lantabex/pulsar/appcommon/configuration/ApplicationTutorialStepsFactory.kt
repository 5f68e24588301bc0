package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ApplicationTutorialAdapter
import unnamed.TutorialPresenter

/**
 * Builds a new presenter on each resolution, over every ApplicationTutorialFlow.ApplicationTutorialStep value in
 * declaration order. It shares the ApplicationTutorialAdapter singleton as its source.
 */
internal object ApplicationTutorialStepsFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<ApplicationTutorialFlow.ApplicationTutorialStep> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<ApplicationTutorialFlow.ApplicationTutorialStep> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<ApplicationTutorialAdapter>(),
            steps = ApplicationTutorialFlow.ApplicationTutorialStep.values(),
            schedulerProvider = scope.get()
        )
    }
}
