package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.onboarding.DpwForProtectedUsersWebviewPresenter
import org.koin.core.scope.Scope
import unnamed.LoadingView2
import org.koin.core.parameter.ParametersHolder

/**
 * The declared type is LoadingView2, not the presenter class. All ten dependencies resolve from
 * the scope, and parameters go unused.
 */
internal val onboardingViewModelDefinition: (Scope, ParametersHolder) -> LoadingView2
        = { scope, _ ->
    DpwForProtectedUsersWebviewPresenter(
        schedulerProvider = scope.get(),
        sessionManager = scope.get(),
        securPassStatusRepository = scope.get(),
        labelled = scope.get(),
        appConfiguration = scope.get(),
        analyticsTagger = scope.get(),
        cookieConsentManager = scope.get(),
        webViewBridge = scope.get(),
        cookieStore = scope.get(),
        urlUtils = scope.get()
    )
}
