package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.KeyedRegistry
import unnamed.qf6

/**
 * Declares instances of [KeyedRegistry].
 */
internal class CacheCallbackDefinition(
    private val cacheCallBack: KeyedRegistry
) : (Scope, qf6) -> KeyedRegistry {

    /**
     * Hands back the registry supplied at construction instead of building one.
     */
    override fun invoke(scope: Scope, parameters: qf6): KeyedRegistry =
        cacheCallBack
}
