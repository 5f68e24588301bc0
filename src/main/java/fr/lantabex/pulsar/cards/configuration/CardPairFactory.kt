package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertPresenter
import unnamed.LoadingView
import org.koin.core.parameter.ParametersHolder

/**
 * Builds CardFraudAlertPresenter typed as LoadingView. The parameters argument is unused.
 */
object CardPairFactory : Function2<Scope, ParametersHolder, LoadingView> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadingView =
        CardFraudAlertPresenter(
            scope.get(),
            scope.get()
        )
}
