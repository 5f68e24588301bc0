package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.CardManagePresenter
import fr.lantabex.pulsar.cards.ui.manage.CardManageView
import org.koin.core.scope.Scope
import unnamed.qf6

internal object ManageDefinition : (Scope, qf6) -> CardManageView {

    /**
     * Nine positional get() calls, each resolved by constructor parameter type; reordering the
     * constructor parameters needs no change here.
     */
    override fun invoke(scope: Scope, parameters: qf6): CardManageView =
        CardManagePresenter(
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
