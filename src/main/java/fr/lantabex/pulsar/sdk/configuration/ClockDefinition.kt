/*
 * Supplies Koin with a Clock that reads the system clock.
 */
package fr.lantabex.pulsar.sdk.configuration

import java.time.Clock
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Declares the instance of [Clock].
 */
internal object ClockDefinition : (Scope, ParametersHolder) -> Clock {
    /**
     * Each call makes a new Clock whose zone is the system default at the moment of the call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Clock =
        Clock.systemDefaultZone()
}
