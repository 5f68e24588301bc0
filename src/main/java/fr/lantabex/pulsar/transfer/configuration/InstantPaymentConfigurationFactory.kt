package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferInstantPaymentConfigurationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TransferInstantPaymentConfigurationPresenterContract

/**
 * Exposes the presenter only through TransferInstantPaymentConfigurationPresenterContract; its three dependencies are
 * resolved from the scope by type.
 */
internal object InstantPaymentConfigurationFactory : (Scope, ParametersHolder) -> TransferInstantPaymentConfigurationPresenterContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferInstantPaymentConfigurationPresenterContract =
        TransferInstantPaymentConfigurationPresenter(scope.get(), scope.get(), scope.get())
}
