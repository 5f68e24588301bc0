package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.DocumentsApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [DocumentsApi] singleton for injection.
 */
internal val DocumentsApiFactory: Definition<DocumentsApi> = {
    DocumentsApi(get(), get(), get(authenticatedBapiDatasource))
}
