package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PayeeUpdateViewModel

/**
 * Returns the concrete PayeeUpdateViewModel; call parameters are ignored and dependencies come from
 * the scope.
 */
internal object RecipientFactory : (Scope, ParametersHolder) -> PayeeUpdateViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayeeUpdateViewModel =
        PayeeUpdateViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
