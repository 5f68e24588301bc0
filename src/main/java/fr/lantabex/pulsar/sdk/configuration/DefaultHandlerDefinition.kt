package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.Base64Codec
import unnamed.CipherHelper
import unnamed.qf6

/**
 * Declares instances of [CipherHelper].
 */
internal object DefaultHandlerDefinition : (Scope, qf6) -> CipherHelper {

    /**
     * Returns the Base64Codec object itself, so every call yields the same instance.
     */
    override fun invoke(scope: Scope, parameters: qf6): CipherHelper =
        Base64Codec
}
