/*
 * Koin definition that builds a DoubtRemovalPresenter, returned as CardPresenter, from seven
 * dependencies that scope.get() resolves by each constructor parameter's type; the parameters
 * holder is not read.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.fraudalert.doubtremoval.DoubtRemovalPresenter
import org.koin.core.scope.Scope
import unnamed.CardPresenter
import org.koin.core.parameter.ParametersHolder

internal object DoubtRemovalFactoryDefinition : (Scope, ParametersHolder) -> CardPresenter {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CardPresenter =
      DoubtRemovalPresenter(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
