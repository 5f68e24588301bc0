/*
 * Creates an ExpiringCache for Koin, wiring in the persistent cache shared preferences, the object
 * mapper and the clocks. Each one is resolved from the scope by its constructor parameter's type.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ExpiringCache
import org.koin.core.parameter.ParametersHolder

object ExpiringCacheFactory : Function2<Scope, ParametersHolder, ExpiringCache> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExpiringCache {
        return ExpiringCache(
                persistentCacheSharedPref = scope.get(),
                objectMapper = scope.get(),
                clocks = scope.get()
        )
    }
}
