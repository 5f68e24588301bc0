package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.ProfileApi
import unnamed.offlineBapiDatasource

/**
 * Accessor of [ProfileApi] singleton for injection.
 */
internal val ProfileApiFactory: Definition<ProfileApi> = {
    ProfileApi(get(), get(), get(offlineBapiDatasource))
}
