/*
 * Koin definition that builds a new AccountSelectionStore with no dependencies, reading neither
 * the scope nor the parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.AccountSelectionStore
import org.koin.core.parameter.ParametersHolder

internal object AccountSelectionStoreDefinition : (Scope, ParametersHolder) -> AccountSelectionStore {

    override fun invoke(scope: Scope, params: ParametersHolder): AccountSelectionStore {
        return AccountSelectionStore()
    }
}
