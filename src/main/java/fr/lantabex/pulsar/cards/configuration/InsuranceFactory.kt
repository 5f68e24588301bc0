package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.insurance.CardExtraPresenter
import org.koin.core.scope.Scope
import unnamed.InsuranceView
import org.koin.core.parameter.ParametersHolder

object InsuranceFactory : Function2<Scope, ParametersHolder, InsuranceView> {
    /**
     * Builds CardExtraPresenter typed as InsuranceView. It needs both cardUseCase and cardService
     * from scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InsuranceView =
        CardExtraPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
