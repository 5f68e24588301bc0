/*
 * Builds PaymentMethodsPresenter but types it as MyRequestsView, so lookups must request
 * MyRequestsView; its three dependencies come from the scope by type.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.MyRequestsView
import unnamed.PaymentMethodsPresenter
import org.koin.core.parameter.ParametersHolder

internal object ThresholdDefinition : (Scope, ParametersHolder) -> MyRequestsView {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyRequestsView =
        PaymentMethodsPresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
