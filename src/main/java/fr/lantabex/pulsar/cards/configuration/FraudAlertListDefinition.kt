package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.fraudalert.list.FraudAlertListPresenter
import org.koin.core.scope.Scope
import unnamed.FraudAlertListView
import org.koin.core.parameter.ParametersHolder

/**
 * Supplies the FraudAlertListView as a FraudAlertListPresenter with four arguments resolved from
 * the scope.
 */
internal object FraudAlertListDefinition : (Scope, ParametersHolder) -> FraudAlertListView {
  override fun invoke(scope: Scope, parameters: ParametersHolder): FraudAlertListView =
      FraudAlertListPresenter(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
