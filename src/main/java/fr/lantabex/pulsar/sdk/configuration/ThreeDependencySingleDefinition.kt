package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.SecurPassSessionHolder
import unnamed.qf6

internal object ThreeDependencySingleDefinition : Function2<Scope, qf6, SecurPassSessionHolder> {
    /**
     * Session manager, status repository and scheduler are all resolved here; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: qf6) = SecurPassSessionHolder(
        sessionManager = scope.get(),
        securPassStatusRepository = scope.get(),
        schedulerProvider = scope.get()
    )
}
