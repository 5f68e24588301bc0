package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.insurance.CardExtraPresenter
import org.koin.core.scope.Scope
import unnamed.ActionSheetView
import org.koin.core.parameter.ParametersHolder

object InsuranceFactory : Function2<Scope, ParametersHolder, ActionSheetView> {
    /**
     * Builds CardExtraPresenter typed as ActionSheetView. It needs both cardUseCase and cardService
     * from scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActionSheetView =
        CardExtraPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
