package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.PayeeValidationUseCase

// Koin single definition.
internal val payeeValidationUseCase: Scope.(ParametersHolder) -> PayeeValidationUseCase =
        { PayeeValidationUseCase(get()) }
