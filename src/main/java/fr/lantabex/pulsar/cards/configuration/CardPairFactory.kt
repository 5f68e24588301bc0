package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertPresenter
import unnamed.LoadingView3
import org.koin.core.parameter.ParametersHolder

/**
 * Builds CardFraudAlertPresenter typed as LoadingView. The parameters argument is unused.
 */
object CardPairFactory : Function2<Scope, ParametersHolder, LoadingView3> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadingView3 =
        CardFraudAlertPresenter(
            scope.get(),
            scope.get()
        )
}
