package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.webview.WebViewPresenter
import org.koin.core.scope.Scope
import unnamed.WebViewContract
import org.koin.core.parameter.ParametersHolder

internal object WebViewFactoryDefinition : Function2<Scope, ParametersHolder, WebViewContract> {
    /**
     * Declared as WebViewContract so callers depend on the contract, not the presenter; all ten
     * collaborators are resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewContract = WebViewPresenter(
        schedulerProvider = scope.get(),
        sessionManager = scope.get(),
        securPassStatusRepository = scope.get(),
        googleTagManager = scope.get(),
        appConfiguration = scope.get(),
        analytics = scope.get(),
        cookieConsentManager = scope.get(),
        cookieManager = scope.get(),
        webViewSettings = scope.get(),
        urlUtils = scope.get()
    )
}
