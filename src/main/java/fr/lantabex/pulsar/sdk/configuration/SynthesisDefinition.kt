package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AssetReader
import org.koin.android.ext.koin.androidContext
import unnamed.qf6

/**
 * Declares instance of [AssetReader].
 */
internal object SynthesisDefinition : (Scope, qf6) -> AssetReader {

    /**
     * The reader gets the context that androidContext obtains from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): AssetReader =
        AssetReader(context = scope.androidContext())
}
