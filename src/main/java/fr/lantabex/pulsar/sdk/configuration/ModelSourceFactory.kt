/*
 * Answers Koin requests for a ModelSource with a fresh DefaultDispatcherProvider, which the
 * declared return type requires to be a ModelSource. The scope and parameters go unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DefaultDispatcherProvider
import unnamed.ModelSource
import org.koin.core.parameter.ParametersHolder

object ModelSourceFactory : Function2<Scope, ParametersHolder, ModelSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ModelSource {
        return DefaultDispatcherProvider()
    }
}
