/*
 * Assembles a WebViewConfigurator from seven collaborators, each resolved from the Koin scope by
 * its constructor parameter type, and Koin throws if any of them has no definition.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.WebViewConfigurator
import org.koin.core.parameter.ParametersHolder

internal object CompositeFactoryDefinition : Function2<Scope, ParametersHolder, WebViewConfigurator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WebViewConfigurator(
        cookieManager = scope.get(),
        tagManager = scope.get(),
        sslErrorProceedHandler = scope.get(),
        infoProvider = scope.get(),
        urlParser = scope.get(),
        blobManager = scope.get(),
        pulsarConfiguration = scope.get()
    )
}
