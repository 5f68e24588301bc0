/*
 * Gives Koin a function that creates a TransferViewModel with no injected dependencies.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferViewModel
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferViewModel]. */
internal object TransferViewModelFactory : Lambda<TransferViewModel>(2),
    Function2<Scope, ParametersHolder, TransferViewModel> {

    /**
     * Scope and parameters are both ignored, so every call just builds a new view model through
     * its no-argument constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferViewModel =
        TransferViewModel()
}
