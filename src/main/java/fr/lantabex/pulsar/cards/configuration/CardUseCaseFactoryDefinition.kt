/*
 * Koin definition that builds a CardDetailsPresenter, exposed as ChoiceView, from two
 * scope-resolved dependencies; the parameters holder is ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardDetailsPresenter
import unnamed.ChoiceView
import org.koin.core.parameter.ParametersHolder

internal object CardUseCaseFactoryDefinition : (Scope, ParametersHolder) -> ChoiceView {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChoiceView =
      CardDetailsPresenter(
          scope.get(),
          scope.get()
      )
}
