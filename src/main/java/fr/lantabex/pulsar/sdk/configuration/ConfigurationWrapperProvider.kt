package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.TokenCache2
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ConfigurationWrapperProvider: Lambda<TokenCache2>(2), Function2<Scope, ParametersHolder, TokenCache2> {

    /**
     * Its single constructor argument is resolved from the scope by inferred type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenCache2 = TokenCache2(
        scope.get(),
    )
}
