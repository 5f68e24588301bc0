package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptoptransfercreation.PtopTransferCreationPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.PtopTransferCreationView
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [PtopTransferCreationPresenter]. */
internal object PtopTransferCreationFactory : Lambda<PtopTransferCreationView>(2),
    Function2<Scope, ParametersHolder, PtopTransferCreationView> {

    /**
     * Resolves five dependencies from scope by inferred type, in the order written. The caller
     * receives the presenter as PtopTransferCreationView, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PtopTransferCreationView =
        PtopTransferCreationPresenter(
            schedulerProvider = scope.get(),
            appConfiguration = scope.get(),
            transferCreationUseCase = scope.get(),
            paylibAdhesionStore = scope.get(),
            analyticsTagger = scope.get(),
        )
}
