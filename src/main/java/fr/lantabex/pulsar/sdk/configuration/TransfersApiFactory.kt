package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.TransfersApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [TransfersApi] singleton for injection.
 */
internal val TransfersApiFactory: Definition<TransfersApi> = {
    TransfersApi(get(), get(), get(authenticatedBapiDatasource))
}
