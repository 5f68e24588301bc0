/*
 * Builds a CardInfoDetailViewModel for Koin, filling its three constructor arguments from the
 * calling scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.cardinfodetail.CardInfoDetailViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CardInfoDetailViewModelFactory : (Scope, ParametersHolder) -> CardInfoDetailViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): CardInfoDetailViewModel {
        // Each scope.get() takes its type from the matching constructor parameter.
        return CardInfoDetailViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
