package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.TimeProvider

/**
 * Accessor of [TimeProvider] singleton for injection.
 */
internal val TimeProviderFactory: Definition<TimeProvider> = {
    TimeProvider()
}
