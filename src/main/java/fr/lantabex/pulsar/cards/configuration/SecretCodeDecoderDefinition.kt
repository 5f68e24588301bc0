/*
 * Tells Koin how to build a SecretCodeDecoder from four dependencies resolved by type.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.SecretCodeDecoder
import org.koin.core.parameter.ParametersHolder

internal object SecretCodeDecoderDefinition : (Scope, ParametersHolder) -> SecretCodeDecoder {

    override fun invoke(scope: Scope, it: ParametersHolder): SecretCodeDecoder {
        // Each argument must have a binding in the scope.
        return SecretCodeDecoder(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
