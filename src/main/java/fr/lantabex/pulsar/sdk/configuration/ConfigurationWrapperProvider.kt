/*
 * Builds an EcrIdProvider from one positional scope lookup; its type comes from the constructor's
 * first parameter, so a definition of that type must be registered.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.EcrIdProvider
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object ConfigurationWrapperProvider: Lambda<EcrIdProvider>(2), Function2<Scope, ParametersHolder, EcrIdProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EcrIdProvider = EcrIdProvider(
        scope.get(),
    )
}
