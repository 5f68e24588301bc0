/*
 * Koin factory that builds a SecurPassStatusRepository2 from four unqualified bindings in the
 * calling scope. It ignores the ParametersHolder, and scope.get throws if any binding is missing.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ApiTokenDefinition : Function2<Scope, ParametersHolder, SecurPassStatusRepository2> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassStatusRepository2(
        scope.get(SecurPassManager::class, null, null),
        scope.get(TokenSource::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(AuthenticatorRegistry::class, null, null)
    )
}
