package fr.lantabex.pulsar.sdk.configuration

import java.time.Clock
import org.koin.core.scope.Scope
import unnamed.qf6

/**
 * Declares the instance of [Clock].
 */
internal object ClockDefinition : (Scope, qf6) -> Clock {
    /**
     * The zone is fixed to the JVM default at the moment this runs.
     */
    override fun invoke(scope: Scope, parameters: qf6): Clock =
        Clock.systemDefaultZone()
}
