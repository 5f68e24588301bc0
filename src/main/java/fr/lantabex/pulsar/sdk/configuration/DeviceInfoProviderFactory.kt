package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.DeviceInfoProvider

/**
 * Accessor of [DeviceInfoProvider] singleton for injection.
 */
internal val DeviceInfoProviderFactory: Definition<DeviceInfoProvider> = {
    DeviceInfoProvider(get(), get())
}
