package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.DomainRepository
import unnamed.SessionRepository
import unnamed.SessionRepositoryImpl

/**
 * Registers the session and domain repositories as root-scope singletons.
 */
internal val ConfigurationModule: Module = module {
    // Bound only under the interface type, so callers must ask for SessionRepository, not
    // SessionRepositoryImpl.
    single<SessionRepository> { SessionRepositoryImpl(get()) }
    single { DomainRepository(get(), get(), get(), get()) }
}
