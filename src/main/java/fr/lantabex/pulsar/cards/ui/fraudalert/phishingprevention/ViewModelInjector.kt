package fr.lantabex.pulsar.cards.ui.fraudalert.phishingprevention

import android.content.ComponentCallbacks
import unnamed.CardPhishingPreventionPresenter
import unnamed.DependencyQualifier
import unnamed.InjectionParameters
import unnamed.scope

/**
 * Resolves the presenter by its class from the scope of the given component. This is meant as the
 * initializer of a lazy delegate.
 */
class ViewModelInjector(private val componentCallbacks: ComponentCallbacks, private val qualifier: DependencyQualifier?, private val parameters: (() -> InjectionParameters)?) : () -> CardPhishingPreventionPresenter {
    override fun invoke(): CardPhishingPreventionPresenter {
        val scope = componentCallbacks.scope
        val clazz = CardPhishingPreventionPresenter::class
        // Qualifier and parameters pass through as given. The activity supplies null for both.
        return scope.get(
            clazz,
            qualifier,
            parameters
        )
    }
}
