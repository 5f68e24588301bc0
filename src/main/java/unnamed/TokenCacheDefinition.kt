/*
 * Koin factory that builds a TokenCache from the configuration and SecurPass manager bindings and
 * ignores any parameters passed at injection.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TokenCacheDefinition : Function2<Scope, ParametersHolder, TokenCache> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = TokenCache(
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassManager::class, null, null)
    )
}
