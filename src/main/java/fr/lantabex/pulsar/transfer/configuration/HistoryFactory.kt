/*
 * Produces a TransferHistoryPresenter2 for Koin, exposed as TransferHistoryPresenter. It is fed
 * with a transfer data source, a paylib init manager, a scheduler, a configuration and a tag
 * manager, all drawn from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenter
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenter2
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferHistoryPresenterImpl]. */
internal object HistoryFactory : Lambda<TransferHistoryPresenter>(2),
    Function2<Scope, ParametersHolder, TransferHistoryPresenter> {

    /**
     * All five dependencies are resolved on every call, by type and in the order written. Each
     * presenter therefore gets whatever instances the scope supplies at that moment, and the
     * parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferHistoryPresenter =
        TransferHistoryPresenter2(
            transferDatasource = scope.get(),
            paylibInitManager = scope.get(),
            scheduler = scope.get(),
            configuration = scope.get(),
            tagManager = scope.get()
        )
}
