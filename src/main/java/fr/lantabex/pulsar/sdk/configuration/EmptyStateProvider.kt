/*
 * Produces a new ActivityNameTracker from its no-argument constructor each time it runs, reading
 * neither the Koin scope nor the parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ActivityNameTracker
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object EmptyStateProvider: Lambda<ActivityNameTracker>(2), Function2<Scope, ParametersHolder, ActivityNameTracker> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ActivityNameTracker = ActivityNameTracker()
}
