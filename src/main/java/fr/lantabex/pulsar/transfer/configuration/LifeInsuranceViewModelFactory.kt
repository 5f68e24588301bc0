/*
 * Gives Koin a builder for TransferLifeInsuranceViewModel that assembles it from a dispatcher
 * provider, a life insurance repository, a configuration and a tag manager found in the calling
 * scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin viewModel definition building a [TransferLifeInsuranceViewModel]. */
internal object LifeInsuranceViewModelFactory : Lambda<TransferLifeInsuranceViewModel>(2),
    Function2<Scope, ParametersHolder, TransferLifeInsuranceViewModel> {

    /**
     * pulsarConfiguration is resolved like the rest, by its declared type. If any of the four has
     * no definition, Koin raises an exception and no view model is returned. The parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferLifeInsuranceViewModel =
        TransferLifeInsuranceViewModel(
            dispatcherProvider = scope.get(),
            lifeInsuranceRepository = scope.get(),
            pulsarConfiguration = scope.get(),
            tagManager = scope.get()
        )
}
