package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.digitalcard.CardActivationViewModel
import org.koin.core.scope.Scope
import unnamed.qf6

/**
 * Builds the activation view model. The supplied parameters are ignored and only the scope is
 * used.
 */
internal object DigitalCardViewModelFactory : (Scope, qf6) -> CardActivationViewModel {
    override fun invoke(scope: Scope, it: qf6): CardActivationViewModel {
        return CardActivationViewModel(
            modelSource = scope.get(),
            tagTracker = scope.get()
        )
    }
}
