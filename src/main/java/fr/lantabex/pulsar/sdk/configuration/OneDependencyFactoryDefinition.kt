package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppUpdateChecker
import unnamed.qf6

internal object OneDependencyFactoryDefinition :
    Function2<Scope, qf6, AppUpdateChecker> {
    /**
     * Parameters are ignored; each invocation builds a new checker.
     */
    override fun invoke(scope: Scope, parameters: qf6) = AppUpdateChecker(
        appConfiguration = scope.get()
    )
}
