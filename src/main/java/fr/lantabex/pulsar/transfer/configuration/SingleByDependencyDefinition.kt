package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ParametersHolder
import unnamed.PaylibAdhesionStore

// Koin single definition.
internal val paylibAdhesionStore: Scope.(ParametersHolder) -> PaylibAdhesionStore =
        { PaylibAdhesionStore(get()) }
