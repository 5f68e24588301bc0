/*
 * Koin definition that builds a SessionTimeoutManager from the SchedulerProvider, AppConfiguration
 * and ScreenProvider in the calling scope, and ignores any passed parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.ScreenProvider
import unnamed.SessionTimeoutManager
import org.koin.core.parameter.ParametersHolder

object SessionTimeoutManagerDefinition : (Scope, ParametersHolder) -> SessionTimeoutManager {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = SessionTimeoutManager(
        scope.get<SchedulerProvider>(),
        scope.get<AppConfiguration>(),
        scope.get<ScreenProvider>()
    )
}
