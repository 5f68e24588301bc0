package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.QuoteRepository
import unnamed.TransferWiseRepository2

// Koin single definition.
internal val paylibRepository2: Scope.(ParametersHolder) -> QuoteRepository =
        { TransferWiseRepository2(get(), get(), get()) }
