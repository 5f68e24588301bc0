package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptoptransfercreation.TransferCreationPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferPtoPCreationPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferCreationPresenter]. */
internal object PtopTransferCreationFactory : Lambda<TransferPtoPCreationPresenter>(2),
    Function2<Scope, ParametersHolder, TransferPtoPCreationPresenter> {

    /**
     * Resolves five dependencies from scope by inferred type, in the order written. The caller
     * receives the presenter as TransferPtoPCreationPresenter, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferPtoPCreationPresenter =
        TransferCreationPresenter(
            scheduler = scope.get(),
            configuration = scope.get(),
            transferCreationUseCase = scope.get(),
            paylibEnrollmentUseCase = scope.get(),
            tagManager = scope.get(),
        )
}
