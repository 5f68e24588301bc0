package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.TransferCreationUseCase

// Koin single definition.
internal val transferCreationUseCase: Scope.(ParametersHolder) -> TransferCreationUseCase =
        { TransferCreationUseCase(get(), get()) }
