package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PaylibPtoRepository
import unnamed.PaylibPtoRepositoryImpl
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibRepository: Scope.(ParametersHolder) -> PaylibPtoRepository =
        { PaylibPtoRepositoryImpl(get(), get(), get()) }
