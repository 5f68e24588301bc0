/*
 * Koin factory that builds a SecurPassClearStateObserver around the SecurPassCacheResetter binding
 * and ignores parameters passed at injection time.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CryptoAdapterDefinition : Function2<Scope, ParametersHolder, SecurPassClearStateObserver> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassClearStateObserver(
        scope.get(SecurPassCacheResetter::class, null, null)
    )
}
