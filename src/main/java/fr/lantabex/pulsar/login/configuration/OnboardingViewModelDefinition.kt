/*
 * Constructs a DpwForProtectedUsersWebviewPresenter but hands it out as LoadingView2, so resolving
 * this definition yields the presenter under that interface type. All ten dependencies, from the
 * session and cookie managers to the URL parser, resolve by type from the Koin scope.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.onboarding.DpwForProtectedUsersWebviewPresenter
import org.koin.core.scope.Scope
import unnamed.LoadingView2
import org.koin.core.parameter.ParametersHolder

internal val onboardingViewModelDefinition: (Scope, ParametersHolder) -> LoadingView2
        = { scope, _ ->
    DpwForProtectedUsersWebviewPresenter(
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
