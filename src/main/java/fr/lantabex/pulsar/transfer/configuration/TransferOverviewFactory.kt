/*
 * Supplies a Koin definition lambda that returns a concrete PayeeNewViewModel.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PayeeNewViewModel

internal object TransferOverviewFactory :
    (Scope, ParametersHolder) -> PayeeNewViewModel {
    /**
     * The five constructor arguments are resolved from the scope by type, and call parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayeeNewViewModel =
        PayeeNewViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
