/*
 * Builds an OnboardingCardsFeature for Koin from two dependencies taken from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingCardsFeature
import org.koin.core.parameter.ParametersHolder

internal object OnboardingCardsFeatureDefinition : (Scope, ParametersHolder) -> OnboardingCardsFeature {

    override fun invoke(scope: Scope, it: ParametersHolder): OnboardingCardsFeature {
        // The types come from the constructor.
        return OnboardingCardsFeature(
            scope.get(),
            scope.get()
        )
    }
}
