package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.DebtorTransferUseCase
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val debtorTransferUseCase: Scope.(ParametersHolder) -> DebtorTransferUseCase =
        { DebtorTransferUseCase(get()) }
