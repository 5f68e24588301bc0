/*
 * Builds a TransferHistoryDetailPresenter for Koin and returns it typed as TransferSettingsView.
 * Its scheduler, edition use case, tag manager and configuration all come from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.historydetail.TransferHistoryDetailPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferSettingsView
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferHistoryDetailPresenter]. */
internal object HistoryDetailFactory : Lambda<TransferSettingsView>(2),
    Function2<Scope, ParametersHolder, TransferSettingsView> {

    /**
     * Named arguments tie each lookup to its parameter's type rather than its position. The four
     * lookups run in the order written, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferSettingsView =
        TransferHistoryDetailPresenter(
            scheduler = scope.get(),
            transferEditionUseCase = scope.get(),
            tagManager = scope.get(),
            configuration = scope.get()
        )
}
