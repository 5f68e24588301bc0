/*
 * Looks up the fraud-alert presenter in the Koin scope of the given component and serves as the
 * initializer for the activity's lazy presenter.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.operationsdetails

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.CardFraudAlertPresenterContract
import unnamed.scope

class ViewModelInjector(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CardFraudAlertPresenterContract {
    override fun invoke(): CardFraudAlertPresenterContract {
        val scope = componentCallbacks.scope()
        val clazz = CardFraudAlertPresenterContract::class
        // The qualifier and parameters pass through unchanged; the activity gives null for both,
        // so the unqualified definition is returned.
        return scope.get(
            clazz,
            qualifier,
            parameters
        )
    }
}
