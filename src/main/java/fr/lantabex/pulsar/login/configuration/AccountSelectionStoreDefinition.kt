package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.AccountSelectionStore
import unnamed.qf6

internal object AccountSelectionStoreDefinition : (Scope, qf6) -> AccountSelectionStore {

    override fun invoke(scope: Scope, params: qf6): AccountSelectionStore {
        // No dependencies and no parameters are read; each call makes a new store.
        return AccountSelectionStore()
    }
}
