package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PayeeRepositoryImpl
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val payeeRepository: Scope.(ParametersHolder) -> PayeeRepositoryImpl =
        { PayeeRepositoryImpl(get()) }
