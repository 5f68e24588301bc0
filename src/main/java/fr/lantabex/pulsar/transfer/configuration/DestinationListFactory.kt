package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.IbanScanPresenter
import unnamed.IbanScanView

/**
 * Returns IbanScanPresenter as IbanScanView; its three dependencies resolve from the scope.
 */
internal object DestinationListFactory : (Scope, ParametersHolder) -> IbanScanView {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IbanScanView = with(scope) { IbanScanPresenter(get(), get(), get()) }
}
