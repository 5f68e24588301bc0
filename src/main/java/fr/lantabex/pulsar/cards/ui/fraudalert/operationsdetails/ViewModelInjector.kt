package fr.lantabex.pulsar.cards.ui.fraudalert.operationsdetails

import android.content.ComponentCallbacks
import unnamed.CardFraudAlertOperationsDetailsPresenter
import unnamed.DependencyQualifier
import unnamed.InjectionParameters
import unnamed.scope

/**
 * Resolves the presenter by its class from the scope of the given component. This is meant as the
 * initializer of a lazy delegate.
 */
class ViewModelInjector(private val componentCallbacks: ComponentCallbacks, private val qualifier: DependencyQualifier?, private val parameters: (() -> InjectionParameters)?) : () -> CardFraudAlertOperationsDetailsPresenter {
    override fun invoke(): CardFraudAlertOperationsDetailsPresenter {
        val scope = componentCallbacks.scope
        val clazz = CardFraudAlertOperationsDetailsPresenter::class
        // Qualifier and parameters are passed through unchanged. The activity passes null for
        // both.
        return scope.get(
            clazz,
            qualifier,
            parameters
        )
    }
}
