package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AssetReader
import unnamed.getContext
import unnamed.qf6

/**
 * Declares instance of [AssetReader].
 */
internal object SynthesisDefinition : (Scope, qf6) -> AssetReader {

    /**
     * The reader gets the context that getContext obtains from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): AssetReader =
        AssetReader(context = scope.getContext())
}
