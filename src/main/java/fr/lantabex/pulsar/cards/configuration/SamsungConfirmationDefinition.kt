/*
 * Koin definition that creates a ConfirmationPresenter, returned as ContentView2, with four
 * dependencies fetched from the scope by their inferred types; the parameters holder is never
 * read.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.samsung.confirmation.ConfirmationPresenter
import org.koin.core.scope.Scope
import unnamed.ContentView2
import org.koin.core.parameter.ParametersHolder

internal object SamsungConfirmationDefinition : (Scope, ParametersHolder) -> ContentView2 {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ContentView2 =
      ConfirmationPresenter(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
