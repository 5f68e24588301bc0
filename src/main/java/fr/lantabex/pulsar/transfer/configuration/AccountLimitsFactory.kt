/*
 * Gives Koin a function of scope and parameters that creates a TransferAccountsLimitsViewModel
 * from a dispatcher provider, a transfer creation use case and a tag manager found in scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.accountslimits.TransferAccountsLimitsViewModel
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin viewModel definition building a [TransferAccountsLimitsViewModel]. */
internal object AccountLimitsFactory : Lambda<TransferAccountsLimitsViewModel>(2),
    Function2<Scope, ParametersHolder, TransferAccountsLimitsViewModel> {

    /**
     * Lookups run in the order written. If any of the three types has no definition in scope, Koin
     * throws before the constructor is reached. The parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferAccountsLimitsViewModel =
        TransferAccountsLimitsViewModel(
            dispatcherProvider = scope.get(),
            transferCreationUseCase = scope.get(),
            tagManager = scope.get()
        )
}
