package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.NotificationsApi
import unnamed.authenticatedBapiDatasource

/**
 * Accessor of [NotificationsApi] singleton for injection.
 */
internal val NotificationsApiFactory: Definition<NotificationsApi> = {
    NotificationsApi(get(), get(), get(authenticatedBapiDatasource))
}
