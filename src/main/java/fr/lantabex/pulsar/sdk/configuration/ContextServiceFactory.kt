package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.definition.Definition
import unnamed.SecureStorage
import unnamed.SecureStorageImpl

/**
 * Accessor of [SecureStorage] singleton for injection, backed by [SecureStorageImpl].
 */
internal val ContextServiceFactory: Definition<SecureStorage> = {
    SecureStorageImpl(get(), get(), get(), get())
}
