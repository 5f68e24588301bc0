package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.ApiClient
import unnamed.AppConfigurationStore
import unnamed.apiErrorHandlerQualifier
import unnamed.httpClientQualifier

/**
 * Provides an injectable API client.
 *
 * The first two arguments read the current API settings each time they are called.
 */
internal val ApiClientFactory: Definition<ApiClient> = {
    ApiClient(
        { get<AppConfigurationStore>().configuration().api().baseUrl() },
        { get<AppConfigurationStore>().configuration().api().apiKey() },
        get(httpClientQualifier()),
        get(),
        get(apiErrorHandlerQualifier())
    )
}
