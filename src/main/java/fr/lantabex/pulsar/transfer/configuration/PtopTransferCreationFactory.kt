package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptoptransfercreation.TransferCreationPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferCreation
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [PtopTransferCreationPresenter]. */
internal object PtopTransferCreationFactory : Lambda<TransferCreation>(2),
    Function2<Scope, ParametersHolder, TransferCreation> {

    /**
     * Resolves five dependencies from scope by inferred type, in the order written. The caller
     * receives the presenter as PtopTransferCreationView, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferCreation =
        TransferCreationPresenter(
            scheduler = scope.get(),
            configuration = scope.get(),
            transferCreationUseCase = scope.get(),
            paylibEnrollmentUseCase = scope.get(),
            tagManager = scope.get(),
        )
}
