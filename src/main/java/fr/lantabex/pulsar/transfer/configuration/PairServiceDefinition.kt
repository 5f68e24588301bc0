package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.TransferEligibilityRepository
import unnamed.TransferOperationService

// Koin single definition.
internal val paylibEligibility: Scope.(ParametersHolder) -> TransferOperationService =
        { TransferEligibilityRepository(get(), get()) }
