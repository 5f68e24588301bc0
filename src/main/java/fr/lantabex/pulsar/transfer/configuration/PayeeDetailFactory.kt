/*
 * Builds PayeeDetailViewModel for Koin and exposes it as PayeeDetailPresenter, so callers see only
 * that type.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.payeedetail.PayeeDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PayeeDetailPresenter

internal object PayeeDetailFactory : (Scope, ParametersHolder) -> PayeeDetailPresenter {
    /**
     * Call parameters are ignored, and all five constructor arguments are resolved from the scope
     * by their declared types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayeeDetailPresenter =
        PayeeDetailViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
}
