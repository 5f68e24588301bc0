/*
 * Koin factory that creates a new ActivationCodeFormatter on each call, using no constructor
 * arguments and no bindings from the scope.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RandomSourceDefinition : Function2<Scope, ParametersHolder, ActivationCodeFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ActivationCodeFormatter()
}
