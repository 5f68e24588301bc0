package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.TransferEligibilityRepository
import unnamed.TransferOperationService
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibEligibility: Scope.(ParametersHolder) -> TransferOperationService =
        { TransferEligibilityRepository(get(), get()) }
