package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.MessageView
import unnamed.TransferPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferPresenter]. */
internal object MessageViewFactory : Lambda<MessageView>(2),
    Function2<Scope, ParametersHolder, MessageView> {

    /**
     * Returns a TransferPresenter typed as MessageView. Only the scheduler provider comes from
     * scope, and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageView =
        TransferPresenter(schedulerProvider = scope.get())
}
