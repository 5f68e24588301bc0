package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import unnamed.ArityFunction
import unnamed.BinaryFunction
import unnamed.TransferViewModel
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferViewModel]. */
internal object TransferViewModelFactory : ArityFunction<TransferViewModel>(2),
    BinaryFunction<Scope, ParametersHolder, TransferViewModel> {

    /**
     * Constructs with no dependencies. Scope and parameters are both unused, and each call yields
     * a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferViewModel =
        TransferViewModel()
}
