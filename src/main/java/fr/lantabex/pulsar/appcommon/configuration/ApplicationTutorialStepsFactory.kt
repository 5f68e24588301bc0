package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation
import fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial.ApplicationTutorialFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ApplicationTutorialAdapter
import unnamed.TutorialPresenter

/**
 * Builds a new presenter on each resolution, over every ApplicationTutorialFlow.Step2 value in
 * declaration order. It shares the ApplicationTutorialAdapter singleton as its source.
 */
internal object ApplicationTutorialStepsFactory :
    (Scope, ParametersHolder) -> OnboardingNavigation<ApplicationTutorialFlow.Step2> {

    override fun invoke(scope: Scope, params: ParametersHolder): OnboardingNavigation<ApplicationTutorialFlow.Step2> {
        return TutorialPresenter(
            stepSequenceSource = scope.get<ApplicationTutorialAdapter>(),
            steps = ApplicationTutorialFlow.Step2.values(),
            schedulerProvider = scope.get()
        )
    }
}
