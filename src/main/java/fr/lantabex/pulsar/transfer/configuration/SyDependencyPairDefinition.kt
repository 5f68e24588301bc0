package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.TransferCreationUseCase
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val transferCreationUseCase: Scope.(ParametersHolder) -> TransferCreationUseCase =
        { TransferCreationUseCase(get(), get()) }
