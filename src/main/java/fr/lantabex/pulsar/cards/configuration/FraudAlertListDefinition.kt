/*
 * Koin definition in which each invoke call constructs a new CardFraudAlertListPresenterImpl, so
 * whether the presenter is reused or recreated is decided where this definition is registered; the
 * parameters holder is ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.fraudalert.list.CardFraudAlertListPresenterImpl
import org.koin.core.scope.Scope
import unnamed.CardFraudAlertListPresenter
import org.koin.core.parameter.ParametersHolder

/**
 * Supplies the CardFraudAlertListPresenter as a CardFraudAlertListPresenterImpl with four arguments resolved from
 * the scope.
 */
internal object FraudAlertListDefinition : (Scope, ParametersHolder) -> CardFraudAlertListPresenter {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CardFraudAlertListPresenter =
      CardFraudAlertListPresenterImpl(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
