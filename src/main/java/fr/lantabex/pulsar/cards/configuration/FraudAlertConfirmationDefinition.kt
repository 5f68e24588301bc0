/*
 * Koin definition that returns a CardFraudAlertConfirmationPresenter as CardSettingsView;
 * scope.get() picks each of its two dependencies by the expected parameter type, and the
 * parameters holder is not read.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.fraudalert.confirmation.CardFraudAlertConfirmationPresenter
import org.koin.core.scope.Scope
import unnamed.CardSettingsView
import org.koin.core.parameter.ParametersHolder

internal object FraudAlertConfirmationDefinition : (Scope, ParametersHolder) -> CardSettingsView {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CardSettingsView =
      CardFraudAlertConfirmationPresenter(
          scope.get(),
          scope.get()
      )
}
