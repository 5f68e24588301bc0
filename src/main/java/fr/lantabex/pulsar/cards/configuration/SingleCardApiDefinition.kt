/*
 * Koin definition that creates a CardApiImpl from two scope-resolved dependencies and returns it
 * as CardApi.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardApi
import unnamed.CardApiImpl
import org.koin.core.parameter.ParametersHolder

internal object SingleCardApiDefinition : (Scope, ParametersHolder) -> CardApi {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CardApi =
      CardApiImpl(scope.get(), scope.get())
}
