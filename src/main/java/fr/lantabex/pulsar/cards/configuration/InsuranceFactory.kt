package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.insurance.CardExtraPresenter
import org.koin.core.scope.Scope
import unnamed.CardExtraPresenterContract
import org.koin.core.parameter.ParametersHolder

object InsuranceFactory : Function2<Scope, ParametersHolder, CardExtraPresenterContract> {
    /**
     * Builds CardExtraPresenter typed as CardExtraPresenterContract. It needs both cardUseCase and cardService
     * from scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardExtraPresenterContract =
        CardExtraPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
