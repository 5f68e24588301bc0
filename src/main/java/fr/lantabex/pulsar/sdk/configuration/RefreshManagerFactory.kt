package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.RefreshManager
import unnamed.authenticatedBapiOauthManager

/**
 * Accessor of [RefreshManager] singleton for injection.
 */
internal val RefreshManagerFactory: Definition<RefreshManager> = {
    RefreshManager(get(), get(), get(), get(authenticatedBapiOauthManager), get())
}
