/*
 * Koin factory that builds a UserParametersUpdater from the SessionManager, KeyringService,
 * Validator and configuration bindings. Construction fails with a Koin exception if any of them is
 * not registered.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionManagerDefinition : Function2<Scope, ParametersHolder, UserParametersUpdater> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = UserParametersUpdater(
        scope.get(SessionManager::class, null, null),
        scope.get(KeyringService::class, null, null),
        scope.get(Validator::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
