/*
 * Koin factory that creates a new PinValidator with no constructor arguments on every call.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RetryPolicyDefinition : Function2<Scope, ParametersHolder, PinValidator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PinValidator()
}
