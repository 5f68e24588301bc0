/*
 * Builds a SecurPassWrapper around the AuthenticatorRegistry resolved from the scope, its only
 * dependency; runtime parameters are ignored.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class HolderSingleDefinition : Function2<Scope, ParametersHolder, SecurPassWrapper> {

    companion object {
        val INSTANCE = HolderSingleDefinition()
    }

    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SecurPassWrapper = SecurPassWrapper(
        scope.get(AuthenticatorRegistry::class, null, null)
    )
}
