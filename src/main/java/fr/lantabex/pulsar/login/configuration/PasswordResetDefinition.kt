package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.FormView5
import unnamed.PasswordResetPresenter
import unnamed.qf6

internal object PasswordResetDefinition : (Scope, qf6) -> FormView5 {

    /**
     * Each scope.get() takes its type from the constructor parameter at that position; params is
     * unused.
     */
    override fun invoke(scope: Scope, params: qf6): FormView5 =
            PasswordResetPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
