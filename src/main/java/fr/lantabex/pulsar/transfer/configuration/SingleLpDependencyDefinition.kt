package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.OngoingProgressRepository
import unnamed.ParametersHolder
import unnamed.TransferProgressRepository

// Koin single definition.
internal val transferProgressUseCase: Scope.(ParametersHolder) -> OngoingProgressRepository =
        { TransferProgressRepository(get()) }
