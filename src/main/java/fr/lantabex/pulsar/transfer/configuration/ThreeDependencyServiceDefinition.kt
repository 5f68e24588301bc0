package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PaylibRepository
import unnamed.PaylibPtoRepositoryImpl
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibRepository: Scope.(ParametersHolder) -> PaylibRepository =
        { PaylibPtoRepositoryImpl(get(), get(), get()) }
