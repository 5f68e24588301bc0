package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.quickbalance.QuickBalancePresenter
import org.koin.core.scope.Scope
import unnamed.AccountActionsView
import unnamed.qf6

internal object QuickBalanceDefinition2 : (Scope, qf6) -> AccountActionsView {

    override fun invoke(scope: Scope, params: qf6): AccountActionsView {
        // Returns the presenter as AccountActionsView, with its three dependencies resolved from
        // the scope by type.
        return QuickBalancePresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
