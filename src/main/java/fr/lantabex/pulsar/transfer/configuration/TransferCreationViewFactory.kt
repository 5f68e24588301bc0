package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferPtoPNewPayeePresenterContract
import unnamed.TransferCreationPresenter2
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferCreationPresenter2]. */
internal object TransferCreationViewFactory : Lambda<TransferPtoPNewPayeePresenterContract>(2),
    Function2<Scope, ParametersHolder, TransferPtoPNewPayeePresenterContract> {

    /**
     * Builds the implementation but exposes only TransferPtoPNewPayeePresenterContract. The scheduler, use case and
     * tagger come from scope, while parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferPtoPNewPayeePresenterContract =
        TransferCreationPresenter2(
            scheduler = scope.get(),
            transferCreationUseCase = scope.get(),
            tagManager = scope.get()
        )
}
