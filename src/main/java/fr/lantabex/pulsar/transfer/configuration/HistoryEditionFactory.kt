package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.historyedition.TransferEditionPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferEditionView
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferEditionPresenter]. */
internal object HistoryEditionFactory : Lambda<TransferEditionView>(2),
    Function2<Scope, ParametersHolder, TransferEditionView> {

    /**
     * Returned as TransferEditionView. transferDrafts, the scheduler and the tagger are resolved
     * from scope by type, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferEditionView =
        TransferEditionPresenter(
            scheduler = scope.get(),
            transferEditionUseCase = scope.get(),
            tagManager = scope.get()
        )
}
