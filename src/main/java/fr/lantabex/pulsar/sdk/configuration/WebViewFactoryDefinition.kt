package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.webview.WebViewPresenter
import org.koin.core.scope.Scope
import unnamed.WebViewPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object WebViewFactoryDefinition : Function2<Scope, ParametersHolder, WebViewPresenterContract> {
    /**
     * Declared as WebViewPresenterContract so callers depend on the contract, not the presenter; all ten
     * collaborators are resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewPresenterContract = WebViewPresenter(
        scheduler = scope.get(),
        sessionManager = scope.get(),
        securPassRepository = scope.get(),
        terminalIdProvider = scope.get(),
        pulsarConf = scope.get(),
        tagManager = scope.get(),
        consentManager = scope.get(),
        cookieManager = scope.get(),
        singleSignOnManager = scope.get(),
        urlParser = scope.get()
    )
}
