/*
 * Koin definition that constructs SamsungCardEnrollment directly from four dependencies resolved
 * from the scope by type, ignoring the passed parameters holder.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.SamsungCardEnrollment
import org.koin.core.parameter.ParametersHolder

internal object SingleCardSettingsDefinition : (Scope, ParametersHolder) -> SamsungCardEnrollment {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SamsungCardEnrollment =
      SamsungCardEnrollment(
          scope.get(),
          scope.get(),
          scope.get(),
          scope.get()
      )
}
