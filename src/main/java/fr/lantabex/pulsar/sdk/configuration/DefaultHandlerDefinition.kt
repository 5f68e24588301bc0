/*
 * Supplies Base64Codec as the CipherHelper binding.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.Base64Codec
import unnamed.CipherHelper
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [CipherHelper].
 */
internal object DefaultHandlerDefinition : (Scope, ParametersHolder) -> CipherHelper {

    /**
     * Base64Codec is referenced without a constructor call, so every call returns that same
     * instance and nothing is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CipherHelper =
        Base64Codec
}
