/*
 * Supplies Koin with a two-argument function that builds a TransferLimitsConsultingViewModel,
 * taking all three of its collaborators from the scope doing the resolving.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.accountlimitsconsulting.TransferLimitsConsultingViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin viewModel definition building a [TransferLimitsConsultingViewModel]. */
internal object AccountLimitsConsultingFactory : Lambda<TransferLimitsConsultingViewModel>(2),
    Function2<Scope, ParametersHolder, TransferLimitsConsultingViewModel> {

    /**
     * Each call constructs a new view model. scope.get() resolves each argument by the type of its
     * constructor parameter, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferLimitsConsultingViewModel =
        TransferLimitsConsultingViewModel(dispatcherProvider = scope.get(), tagManager = scope.get(), transferAccountLimitsRepository = scope.get())
}
