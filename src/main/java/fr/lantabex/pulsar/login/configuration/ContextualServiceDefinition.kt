/*
 * Creates an OAuthWebViewClient whose callback must be passed as the first Koin parameter at
 * injection time, or parameters.get(0) fails. Context, SSL handler and URL parser come from the
 * scope.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OAuthWebViewClient
import org.koin.core.parameter.ParametersHolder

internal val contextualServiceDefinition: (Scope, ParametersHolder) -> OAuthWebViewClient =
    { scope, parameters ->
        OAuthWebViewClient(
            context = scope.get(),
            callback = parameters.get(0),
            sslErrorProceedHandler = scope.get(),
            urlParser = scope.get()
        )
    }
