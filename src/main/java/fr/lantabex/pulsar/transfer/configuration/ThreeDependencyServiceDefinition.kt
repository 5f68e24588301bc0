package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.PaylibPtoRepository
import unnamed.PaylibPtoRepositoryImpl

// Koin single definition.
internal val paylibRepository: Scope.(ParametersHolder) -> PaylibPtoRepository =
        { PaylibPtoRepositoryImpl(get(), get(), get()) }
