package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.DetailsPresenter
import unnamed.DetailsView2
import unnamed.qf6

/**
 * Returns the presenter as DetailsView2. All three dependencies resolve from the scope by type.
 */
internal val promoViewModelDefinition: (Scope, qf6) -> DetailsView2 = { scope, _ ->
    DetailsPresenter(
        schedulerProvider = scope.get(),
        newsOnboardingStep = scope.get(),
        promoFeatureUseCase = scope.get()
    )
}
