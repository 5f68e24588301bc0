/*
 * Koin definition that constructs an EnrollmentPresenter, typed as SecurPassView3, whose three
 * constructor arguments are looked up from the scope by type; the parameters holder is ignored.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.samsung.EnrollmentPresenter
import org.koin.core.scope.Scope
import unnamed.SecurPassView3
import org.koin.core.parameter.ParametersHolder

internal object SamsungCardFactoryDefinition : (Scope, ParametersHolder) -> SecurPassView3 {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassView3 =
      EnrollmentPresenter(
          scope.get(),
          scope.get(),
          scope.get()
      )
}
