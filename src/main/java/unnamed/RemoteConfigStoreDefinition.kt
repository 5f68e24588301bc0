/*
 * Koin factory that builds a SecurPassStatusHandler from the analytics and configuration bindings
 * and exposes it under the SecurPassEnrolmentListener type.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RemoteConfigStoreDefinition : Function2<Scope, ParametersHolder, SecurPassEnrolmentListener> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassStatusHandler(
        scope.get(AnalyticsTagger::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
