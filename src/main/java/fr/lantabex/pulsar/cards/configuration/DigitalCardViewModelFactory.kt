/*
 * Builds a CardActivationViewModel from two dependencies that the calling Koin scope resolves by
 * type.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.digitalcard.CardActivationViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DigitalCardViewModelFactory : (Scope, ParametersHolder) -> CardActivationViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): CardActivationViewModel {
        // Each of the two arguments is resolved when the factory runs.
        return CardActivationViewModel(
            scope.get(),
            scope.get()
        )
    }
}
