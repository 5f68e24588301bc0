package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.WebViewBridge
import unnamed.qf6

internal class CookieManagerSingleDefinition(
    private val cookieManager: WebViewBridge
) : Function2<Scope, qf6, WebViewBridge> {
    /**
     * Always returns the constructor-supplied instance; the scope is never consulted.
     */
    override fun invoke(scope: Scope, parameters: qf6) = cookieManager
}
