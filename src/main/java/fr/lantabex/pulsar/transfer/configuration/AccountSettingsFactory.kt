package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptopaccountsettings.TransferPtoPAccountSettingsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.FormView

/**
 * Parameters are ignored; all three presenter dependencies are resolved from the scope by type.
 */
internal object AccountSettingsFactory : (Scope, ParametersHolder) -> FormView {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FormView =
        TransferPtoPAccountSettingsPresenter(scope.get(), scope.get(), scope.get())
}
