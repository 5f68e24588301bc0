package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AssetReader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instance of [AssetReader].
 */
internal object SynthesisDefinition : (Scope, ParametersHolder) -> AssetReader {

    /**
     * The reader gets the context that androidContext obtains from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AssetReader =
        AssetReader(context = scope.androidContext())
}
