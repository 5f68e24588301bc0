package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.WebViewConfigurator
import org.koin.core.parameter.ParametersHolder

internal object CompositeFactoryDefinition : Function2<Scope, ParametersHolder, WebViewConfigurator> {
    /**
     * Each argument is resolved from the scope by its parameter type; Koin throws if any binding
     * is missing.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WebViewConfigurator(
        bridge = scope.get(),
        analyticsTagger = scope.get(),
        sslErrorPolicy = scope.get(),
        displayableAccount = scope.get(),
        urlUtils = scope.get(),
        runtimeOptions = scope.get(),
        appConfiguration = scope.get()
    )
}
