package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.cardinfodetail.CardInfoDetailViewModel
import org.koin.core.scope.Scope
import unnamed.qf6

internal object CardInfoDetailViewModelFactory : (Scope, qf6) -> CardInfoDetailViewModel {
    override fun invoke(scope: Scope, it: qf6): CardInfoDetailViewModel {
        // Three collaborators come from the scope. The parameters are not read.
        return CardInfoDetailViewModel(
            modelSource = scope.get(),
            cardUseCase = scope.get(),
            appConfiguration = scope.get()
        )
    }
}
