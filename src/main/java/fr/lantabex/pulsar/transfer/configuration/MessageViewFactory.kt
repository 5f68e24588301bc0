/*
 * Supplies Koin with a function that creates a TransferPresenter and returns it as MessageView2.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.MessageView2
import unnamed.TransferPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferPresenter]. */
internal object MessageViewFactory : Lambda<MessageView2>(2),
    Function2<Scope, ParametersHolder, MessageView2> {

    /**
     * Only the scheduler is taken from scope. Every call constructs a separate presenter and
     * ignores the parameters holder.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageView2 =
        TransferPresenter(scheduler = scope.get())
}
