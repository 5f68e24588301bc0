/*
 * Maps CardFraudAlertPresenterContract to CardFraudAlertPresenter, built from two dependencies
 * resolved from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardFraudAlertPresenter
import unnamed.CardFraudAlertPresenterContract
import org.koin.core.parameter.ParametersHolder

object CardPairFactory : Function2<Scope, ParametersHolder, CardFraudAlertPresenterContract> {
    /**
     * Arguments are positional, so each get() resolves the type of the constructor parameter in
     * that slot; caller parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardFraudAlertPresenterContract =
        CardFraudAlertPresenter(
            scope.get(),
            scope.get()
        )
}
