package unnamed

import org.koin.core.scope.Scope

/**
 * The token cache reads configuration and the SecurPassManager binding.
 */
object TokenCacheDefinition : Function2<Scope, qf6, TokenCache> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = TokenCache(
        scope.get(AppConfiguration::class, null, null),
        scope.get(SecurPassManager::class, null, null)
    )
}
