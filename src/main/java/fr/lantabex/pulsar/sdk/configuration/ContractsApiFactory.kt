package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.ContractsApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [ContractsApi] singleton for injection.
 */
internal val ContractsApiFactory: Definition<ContractsApi> = {
    ContractsApi(get(), get(), get(authenticatedBapiDatasource))
}
