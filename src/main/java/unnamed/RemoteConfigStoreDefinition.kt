package unnamed

import org.koin.core.scope.Scope

/**
 * Bound as SecurPassEnrolmentListener and returns a SecurPassStatusHandler.
 */
object RemoteConfigStoreDefinition : Function2<Scope, qf6, SecurPassEnrolmentListener> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassStatusHandler(
        scope.get(AnalyticsTagger::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
