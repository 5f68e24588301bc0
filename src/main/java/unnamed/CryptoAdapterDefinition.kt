package unnamed

import org.koin.core.scope.Scope

/**
 * The clear-state observer needs only the SecurPassCacheResetter binding.
 */
object CryptoAdapterDefinition : Function2<Scope, qf6, SecurPassClearStateObserver> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassClearStateObserver(
        scope.get(SecurPassCacheResetter::class, null, null)
    )
}
