package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.ContractSynthesisApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [ContractSynthesisApi] singleton for injection.
 */
internal val ContractSynthesisApiFactory: Definition<ContractSynthesisApi> = {
    ContractSynthesisApi(get(), get(), get(authenticatedBapiDatasource))
}
