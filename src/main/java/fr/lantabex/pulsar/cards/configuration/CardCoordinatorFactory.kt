package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PricingConditionsPresenterContract
import unnamed.NewPricingPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Typed as PricingConditionsPresenterContract (what the pricing conditions screen injects) but builds
 * NewPricingPresenter. The blocking view model is resolved from scope, not passed in.
 */
object CardCoordinatorFactory : Function2<Scope, ParametersHolder, PricingConditionsPresenterContract> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PricingConditionsPresenterContract =
        NewPricingPresenter(
            scheduler = scope.get(),
            useCase = scope.get(),
            configuration = scope.get(),
            tagManager = scope.get()
        )
}
