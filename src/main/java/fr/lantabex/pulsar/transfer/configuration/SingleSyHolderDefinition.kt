package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PayeeValidationUseCase
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val payeeValidationUseCase: Scope.(ParametersHolder) -> PayeeValidationUseCase =
        { PayeeValidationUseCase(get()) }
