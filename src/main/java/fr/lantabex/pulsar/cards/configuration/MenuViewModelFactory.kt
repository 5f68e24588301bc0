/*
 * Wires the card management menu: a Koin factory resolves ten dependencies and returns the
 * presenter as a CardManageMenuContract.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.menu.menu.CardManageMenuPresenter
import org.koin.core.scope.Scope
import unnamed.CardManageMenuContract
import org.koin.core.parameter.ParametersHolder

/**
 * Factory to generate [CardManageMenuPresenter]
 */
internal object MenuViewModelFactory : (Scope, ParametersHolder) -> CardManageMenuContract {

    /**
     * Factory which inject dependencies and create an instance of [CardManageMenuPresenter]
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CardManageMenuContract {
        // Arguments go in by position, and each scope.get() infers its type from that slot, so
        // reordering constructor parameters changes which binding each slot receives. Two
        // parameters of the same type receive the same definition.
        return CardManageMenuPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }

}
