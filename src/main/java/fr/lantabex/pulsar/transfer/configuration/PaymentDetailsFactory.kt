/*
 * Supplies a Koin definition lambda that creates TransferActionPresenter and returns it typed as
 * TransferActionView.
 */
package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TransferActionPresenter
import unnamed.TransferActionView

internal object PaymentDetailsFactory : (Scope, ParametersHolder) -> TransferActionView {
    /**
     * Nothing is read from the parameters, and the four arguments resolve from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferActionView =
        TransferActionPresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
