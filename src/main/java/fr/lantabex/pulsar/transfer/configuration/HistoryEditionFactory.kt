package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.historyedition.TransferEditionPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferEditionPresenter]. */
internal object HistoryEditionFactory : Lambda<TransferEditionPresenter>(2),
    Function2<Scope, ParametersHolder, TransferEditionPresenter> {

    /**
     * Returned as TransferEditionPresenter, the type its screen injects. transferDrafts, the scheduler and the tagger are resolved
     * from scope by type, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferEditionPresenter =
        TransferEditionPresenter(
            scheduler = scope.get(),
            transferEditionUseCase = scope.get(),
            tagManager = scope.get()
        )
}
