package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.TokenService

/**
 * Accessor of [TokenService] singleton for injection.
 */
internal val TokenServiceFactory: Definition<TokenService> = {
    TokenService(get(), get(), get())
}
