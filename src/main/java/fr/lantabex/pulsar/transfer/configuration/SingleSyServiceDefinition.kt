package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.PayeeRepositoryImpl

// Koin single definition.
internal val payeeRepository: Scope.(ParametersHolder) -> PayeeRepositoryImpl =
        { PayeeRepositoryImpl(get()) }
