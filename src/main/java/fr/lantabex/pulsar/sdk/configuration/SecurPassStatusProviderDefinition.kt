/*
 * Builds a SecurPassStatusProvider over the scope's SecurPassStatusRepository and registers it
 * under the ItemsProvider2 type, so callers resolve it through that interface.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ItemsProvider2
import unnamed.SecurPassStatusProvider
import unnamed.SecurPassStatusRepository
import org.koin.core.parameter.ParametersHolder

object SecurPassStatusProviderDefinition : (Scope, ParametersHolder) -> ItemsProvider2 {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) =
        SecurPassStatusProvider(scope.get<SecurPassStatusRepository>())
}
