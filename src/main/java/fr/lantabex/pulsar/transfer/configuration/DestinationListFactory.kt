package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.IbanScanPresenter
import unnamed.IbanScanContract

/**
 * Returns IbanScanPresenter as IbanScanContract; its three dependencies resolve from the scope.
 */
internal object DestinationListFactory : (Scope, ParametersHolder) -> IbanScanContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IbanScanContract = with(scope) { IbanScanPresenter(get(), get(), get()) }
}
