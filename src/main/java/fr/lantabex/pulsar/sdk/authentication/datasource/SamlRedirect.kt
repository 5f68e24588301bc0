/*
 * Replays a redirect described by the server (method, action URL, parameters) as an asynchronous
 * OkHttp request. postSamlResponse uses it for a SAML response and emits the URL that
 * RedirectUrlResolver resolves.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.response.FullRedirectResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.SamlResponse
import okhttp3.Callback
import okhttp3.OkHttpClient
import unnamed.RedirectUrlResolver
import unnamed.buildRequest
import unnamed.createSingle
import io.reactivex.rxjava3.core.Single

internal fun OkHttpClient.followRedirect(
    redirect: FullRedirectResponse,
    callback: Callback
) {
    // A null action throws synchronously, before any request is enqueued.
    val action = redirect.action ?: throw IllegalStateException("Cannot proceed the redirection")
    val request = buildRequest(
        method = redirect.method,
        url = action,
        parameters = redirect.parameters
    )
    newCall(request).enqueue(callback)
}

/**
 * The SamlResponse serves as the FullRedirectResponse, so its action, method and parameters drive
 * the request.
 */
internal fun OkHttpClient.postSamlResponse(
    samlResponse: SamlResponse,
    objectMapper: ObjectMapper
): Single<String> = createSingle { emitter ->
    followRedirect(samlResponse, RedirectUrlResolver(emitter, objectMapper))
}
