/*
 * Koin definition that builds an ActivityTimeoutTracker from the SessionTimeoutManager,
 * SchedulerProvider and TimeOutListener found in the calling scope, and ignores any passed
 * parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ActivityTimeoutTracker
import unnamed.SchedulerProvider
import unnamed.SessionTimeoutManager
import unnamed.TimeOutListener
import org.koin.core.parameter.ParametersHolder

object ActivityTimeoutTrackerDefinition : (Scope, ParametersHolder) -> ActivityTimeoutTracker {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = ActivityTimeoutTracker(
            scope.get<SessionTimeoutManager>(),
        scope.get<SchedulerProvider>(),
        scope.get<TimeOutListener>()
    )
}
