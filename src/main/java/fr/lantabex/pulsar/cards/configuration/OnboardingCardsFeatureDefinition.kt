package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingCardsFeature
import unnamed.qf6

internal object OnboardingCardsFeatureDefinition : (Scope, qf6) -> OnboardingCardsFeature {

    override fun invoke(scope: Scope, it: qf6): OnboardingCardsFeature {
        // Built from configuration and the display store only. No parameters are read.
        return OnboardingCardsFeature(
            appConfiguration = scope.get(),
            featureDisplayStore = scope.get()
        )
    }
}
