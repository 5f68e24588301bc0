package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.startup.StartupPresenter
import org.koin.core.scope.Scope
import unnamed.DismissListener
import unnamed.qf6

internal object StartupDefinition : (Scope, qf6) -> DismissListener {

    override fun invoke(scope: Scope, params: qf6): DismissListener {
        // All nine calls are identical; each takes its type from the constructor parameter at that
        // position.
        return StartupPresenter(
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
