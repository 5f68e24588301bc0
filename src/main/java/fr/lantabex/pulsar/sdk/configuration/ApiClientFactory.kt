package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.HalResourceRequest
import unnamed.AppConfiguration
import unnamed.authenticatedBapiHeaderBuilder
import unnamed.okhttpClientDefault

/**
 * Provides an injectable API client.
 *
 * The first two arguments read the current API settings each time they are called.
 */
internal val ApiClientFactory: Definition<HalResourceRequest> = {
    HalResourceRequest(
        { get<AppConfiguration>().environment.coreConfig.urlResourceServer },
        { get<AppConfiguration>().environment.coreConfig.baseUrl },
        get(okhttpClientDefault),
        get(),
        get(authenticatedBapiHeaderBuilder)
    )
}
