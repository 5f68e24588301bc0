/*
 * Hands Koin a WebViewBridge built outside the container, so every call returns the same instance
 * given to the constructor.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.WebViewBridge
import org.koin.core.parameter.ParametersHolder

internal class CookieManagerSingleDefinition(
    private val cookieManager: WebViewBridge
) : Function2<Scope, ParametersHolder, WebViewBridge> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = cookieManager
}
