package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.TransferRepository
import unnamed.TransferRepositoryImpl

// Koin single definition.
internal val transferMapper: Scope.(ParametersHolder) -> TransferRepository = {
    TransferRepositoryImpl(get(), get(), get(), get(), get(), get())
}
