/*
 * Supplies an AirshipChannelListener built with no arguments and reads neither the scope nor the
 * resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AirshipChannelListener
import org.koin.core.parameter.ParametersHolder

internal object PlainSingleDefinition : Function2<Scope, ParametersHolder, AirshipChannelListener> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AirshipChannelListener()
}
