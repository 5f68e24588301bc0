package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.SecurpassConfirmationPresenter
import unnamed.SecurpassConfirmationView
import unnamed.qf6

internal object SecurpassConfirmationDefinition : (Scope, qf6) -> SecurpassConfirmationView {

    /**
     * Exposed only as SecurpassConfirmationView, so callers reach the presenter through the view
     * type.
     */
    override fun invoke(scope: Scope, params: qf6): SecurpassConfirmationView =
            SecurpassConfirmationPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
