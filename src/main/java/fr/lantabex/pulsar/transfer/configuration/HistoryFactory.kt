package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenter
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryPresenterImpl
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferHistoryPresenterImpl]. */
internal object HistoryFactory : Lambda<TransferHistoryPresenter>(2),
    Function2<Scope, ParametersHolder, TransferHistoryPresenter> {

    /**
     * Resolves five dependencies from scope in argument order, transferRepository first.
     * Parameters are ignored, and a missing definition for any of them makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferHistoryPresenter =
        TransferHistoryPresenterImpl(
            transferRepository = scope.get(),
            paylibEnrollmentHandler = scope.get(),
            schedulerProvider = scope.get(),
            appConfiguration = scope.get(),
            analyticsTagger = scope.get()
        )
}
