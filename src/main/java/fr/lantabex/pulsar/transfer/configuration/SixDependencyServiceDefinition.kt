package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.TransferRepository
import unnamed.TransferRepositoryImpl
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val transferMapper: Scope.(ParametersHolder) -> TransferRepository = {
    TransferRepositoryImpl(get(), get(), get(), get(), get(), get())
}
