package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.OngoingProgressRepository
import unnamed.TransferProgressRepository
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val transferProgressUseCase: Scope.(ParametersHolder) -> OngoingProgressRepository =
        { TransferProgressRepository(get()) }
