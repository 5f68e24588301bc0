package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.QuoteRepository
import unnamed.TransferWiseRepository2
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibRepository2: Scope.(ParametersHolder) -> QuoteRepository =
        { TransferWiseRepository2(get(), get(), get()) }
