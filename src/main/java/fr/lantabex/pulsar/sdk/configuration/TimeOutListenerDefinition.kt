/*
 * Unlike the other definitions, it holds a TimeOutListener given at construction and returns that
 * same instance on every resolve.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.TimeOutListener
import org.koin.core.parameter.ParametersHolder

class TimeOutListenerDefinition(
    private val timeOutListener: TimeOutListener
) : (Scope, ParametersHolder) -> TimeOutListener {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = timeOutListener
}
