package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AirshipChannelHelper
import unnamed.qf6

internal object PlainSingleDefinition : Function2<Scope, qf6, AirshipChannelHelper> {
    /**
     * No dependencies; a new helper is constructed on each invocation.
     */
    override fun invoke(scope: Scope, parameters: qf6) = AirshipChannelHelper()
}
