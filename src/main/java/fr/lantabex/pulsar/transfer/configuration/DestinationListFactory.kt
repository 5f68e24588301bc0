package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.IbanScanPresenter
import unnamed.IbanScanPresenterContract

/**
 * Returns IbanScanPresenter as IbanScanPresenterContract; its three dependencies resolve from the scope.
 */
internal object DestinationListFactory : (Scope, ParametersHolder) -> IbanScanPresenterContract {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IbanScanPresenterContract = with(scope) { IbanScanPresenter(get(), get(), get()) }
}
