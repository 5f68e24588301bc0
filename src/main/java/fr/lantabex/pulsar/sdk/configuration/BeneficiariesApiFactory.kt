package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.BeneficiariesApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [BeneficiariesApi] singleton for injection.
 */
internal val BeneficiariesApiFactory: Definition<BeneficiariesApi> = {
    BeneficiariesApi(get(), get(), get(authenticatedBapiDatasource))
}
