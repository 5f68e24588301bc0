package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.CardsApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [CardsApi] singleton for injection.
 */
internal val CardsApiFactory: Definition<CardsApi> = {
    CardsApi(get(), get(), get(authenticatedBapiDatasource))
}
