/*
 * Koin factory for offline token renewal, combining the scope's configuration, offline access
 * features manager and offline token provider, without reading call-time parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OfflineTokenRenewal
import org.koin.core.parameter.ParametersHolder

internal object SyncDefinition : (Scope, ParametersHolder) -> OfflineTokenRenewal {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = OfflineTokenRenewal(
        configuration = scope.get(),
        offlineAccessFeaturesManager = scope.get(),
        offlineTokenProvider = scope.get()
    )
}
