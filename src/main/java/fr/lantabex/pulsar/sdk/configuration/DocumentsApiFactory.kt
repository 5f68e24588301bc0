package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.DocumentsApi
import unnamed.defaultApiClientQualifier

/**
 * Accessor of [DocumentsApi] singleton for injection.
 */
internal val DocumentsApiFactory: Definition<DocumentsApi> = {
    DocumentsApi(get(), get(), get(defaultApiClientQualifier()))
}
