package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Context comes from AndroidContextHolder.contextOf, not from a Context binding lookup.
 */
object DeviceIdentityProviderDefinition : Function2<Scope, ParametersHolder, SecurPassNotifier> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassNotifier(
        AndroidContextHolder.contextOf(scope)
    )
}
