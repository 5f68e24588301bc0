package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.ContractViewState
import unnamed.TransferCreationPresenter2
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferCreationPresenter2]. */
internal object TransferCreationViewFactory : Lambda<ContractViewState>(2),
    Function2<Scope, ParametersHolder, ContractViewState> {

    /**
     * Builds the implementation but exposes only ContractViewState. The scheduler, use case and
     * tagger come from scope, while parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractViewState =
        TransferCreationPresenter2(
            scheduler = scope.get(),
            transferCreationUseCase = scope.get(),
            tagManager = scope.get()
        )
}
