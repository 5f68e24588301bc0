package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.PaymentMethodsContract
import unnamed.PaymentMethodsPresenter
import unnamed.qf6

/**
 * Named for thresholds, but it builds the payment methods presenter from dependencies resolved
 * from the scope.
 */
internal object ThresholdDefinition : (Scope, qf6) -> PaymentMethodsContract {

    override fun invoke(scope: Scope, parameters: qf6): PaymentMethodsContract =
        PaymentMethodsPresenter(
            schedulerProvider = scope.get(),
            configuration = scope.get(),
            analyticsTagger = scope.get()
        )
}
