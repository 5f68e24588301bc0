/*
 * Fetches the phishing-prevention presenter from the Koin scope of the given component and serves
 * as the activity's lazy presenter initializer.
 */
package fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.PhishingPreventionContract
import unnamed.scope

class ViewModelInjector(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> PhishingPreventionContract {
    override fun invoke(): PhishingPreventionContract {
        val scope = componentCallbacks.scope()
        val clazz = PhishingPreventionContract::class
        // The activity passes a null qualifier and null parameters, so the unqualified definition
        // is resolved.
        return scope.get(
            clazz,
            qualifier,
            parameters
        )
    }
}
