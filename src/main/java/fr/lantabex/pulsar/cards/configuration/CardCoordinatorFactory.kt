package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.AccountActionView
import unnamed.NewPricingPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Typed as AccountActionView (what the pricing conditions screen injects) but builds
 * NewPricingPresenter. The blocking view model is resolved from scope, not passed in.
 */
object CardCoordinatorFactory : Function2<Scope, ParametersHolder, AccountActionView> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountActionView =
        NewPricingPresenter(
            scheduler = scope.get(),
            useCase = scope.get(),
            configuration = scope.get(),
            tagManager = scope.get()
        )
}
