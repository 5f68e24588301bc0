/*
 * Hands Koin a KeyedRegistry given at construction instead of building one from the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.KeyedRegistry
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [KeyedRegistry].
 */
internal class CacheCallbackDefinition(
    private val cacheCallBack: KeyedRegistry
) : (Scope, ParametersHolder) -> KeyedRegistry {

    /**
     * Scope and parameters are ignored; every call returns the same held instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): KeyedRegistry =
        cacheCallBack
}
