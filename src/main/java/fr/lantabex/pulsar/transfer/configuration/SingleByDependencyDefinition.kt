package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.PaylibAdhesionStore
import org.koin.core.parameter.ParametersHolder

// Koin single definition.
internal val paylibAdhesionStore: Scope.(ParametersHolder) -> PaylibAdhesionStore =
        { PaylibAdhesionStore(get()) }
