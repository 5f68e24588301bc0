/*
 * Constructs a DetailsPresenter exposed as DetailsView2. Its NewsOnboardingStep is itself resolved
 * from the scope, so a definition for that type must be reachable there.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.DetailsPresenter
import unnamed.DetailsView2
import org.koin.core.parameter.ParametersHolder

internal val promoViewModelDefinition: (Scope, ParametersHolder) -> DetailsView2 = { scope, _ ->
    DetailsPresenter(
        schedulerProvider = scope.get(),
        newsOnboardingStep = scope.get(),
        promoFeatureUseCase = scope.get()
    )
}
