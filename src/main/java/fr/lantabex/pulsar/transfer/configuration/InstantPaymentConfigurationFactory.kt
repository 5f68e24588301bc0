package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferInstantPaymentConfigurationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.InstantPaymentConfigurationView

/**
 * Exposes the presenter only through InstantPaymentConfigurationView; its three dependencies are
 * resolved from the scope by type.
 */
internal object InstantPaymentConfigurationFactory : (Scope, ParametersHolder) -> InstantPaymentConfigurationView {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstantPaymentConfigurationView =
        TransferInstantPaymentConfigurationPresenter(scope.get(), scope.get(), scope.get())
}
