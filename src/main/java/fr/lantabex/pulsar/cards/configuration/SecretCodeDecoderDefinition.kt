package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.SecretCodeDecoder
import unnamed.qf6

/**
 * The parameters are ignored. All four collaborators are resolved from the scope on every call.
 */
internal object SecretCodeDecoderDefinition : (Scope, qf6) -> SecretCodeDecoder {

    override fun invoke(scope: Scope, it: qf6): SecretCodeDecoder {
        return SecretCodeDecoder(
            cardRepository = scope.get(),
            userRepository = scope.get(),
            tokenStorage = scope.get(),
            jsonConverter = scope.get()
        )
    }
}
