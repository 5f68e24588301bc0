/*
 * Assembles an AwsApiClient for Koin. The URL comes from CurrentEnvironmentNameProvider applied to
 * the scope. The HTTP client and header builder are resolved under specific qualifiers, so
 * unqualified definitions of those types would not match, while the ObjectMapper is looked up by
 * class alone.
 */
package fr.lantabex.pulsar.login.configuration

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import unnamed.AwsApiClient
import unnamed.notConnectedHeaderBuilder
import unnamed.okhttpClientDefault
import org.koin.core.parameter.ParametersHolder

internal val apiClientFactory: (Scope, ParametersHolder) -> AwsApiClient = { scope, _ ->
    AwsApiClient(
        awsUrl = CurrentEnvironmentNameProvider(scope),
        httpClient = scope.get(
            clazz = OkHttpClient::class,
            qualifier = okhttpClientDefault
        ),
        objectMapper = scope.get(ObjectMapper::class),
        headerBuilder = scope.get(qualifier = notConnectedHeaderBuilder)
    )
}
