/*
 * Wraps a list of MessageListener objects in a ReceiverList exposed as the ReceiverProvider.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.MessageListener
import unnamed.ReceiverProvider
import unnamed.ReceiverList
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [ReceiverList].
 */
internal class ReceiversListDefinition(
    private val receivers: List<MessageListener>
) : (Scope, ParametersHolder) -> ReceiverProvider {

    /**
     * toList copies the list, so each ReceiverList keeps the listeners present at that call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiverProvider =
        ReceiverList(receivers.toList())
}
