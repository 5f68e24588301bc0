/*
 * Creates a DigitalCardPresenter and returns it as a CardActionsView.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.digitalcard.DigitalCardPresenter
import org.koin.core.scope.Scope
import unnamed.CardActionsView
import org.koin.core.parameter.ParametersHolder

internal object DigitalCardFactory : (Scope, ParametersHolder) -> CardActionsView {
    override fun invoke(scope: Scope, it: ParametersHolder): CardActionsView {
        // All six arguments come from the scope by inferred type, so if a constructor parameter's
        // type changes, that new type needs a Koin binding.
        return DigitalCardPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
