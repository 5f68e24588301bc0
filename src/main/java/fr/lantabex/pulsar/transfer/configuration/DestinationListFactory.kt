package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.IbanScanPresenter
import unnamed.RequestsScreen

/**
 * Returns IbanScanPresenter as RequestsScreen; its three dependencies resolve from the scope.
 */
internal object DestinationListFactory : (Scope, ParametersHolder) -> RequestsScreen {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RequestsScreen = with(scope) { IbanScanPresenter(get(), get(), get()) }
}
