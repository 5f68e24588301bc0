/*
 * Supplies a Koin definition lambda that builds TransferPtoPAccountSettingsPresenter and exposes
 * it only through its contract type, so callers depend on the interface alone.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptopaccountsettings.TransferPtoPAccountSettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TransferPtoPAccountSettingsPresenterContract

internal object AccountSettingsFactory : (Scope, ParametersHolder) -> TransferPtoPAccountSettingsPresenterContract {
    /**
     * Parameters are ignored, and the three constructor arguments are each looked up in the scope
     * by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferPtoPAccountSettingsPresenterContract =
        TransferPtoPAccountSettingsPresenter(scope.get(), scope.get(), scope.get())
}
