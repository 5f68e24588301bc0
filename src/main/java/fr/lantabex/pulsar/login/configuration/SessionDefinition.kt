/*
 * Koin factory that answers ActionDetailView requests with a MenuPresenter.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ActionDetailView
import unnamed.MenuPresenter
import org.koin.core.parameter.ParametersHolder

internal object SessionDefinition : (Scope, ParametersHolder) -> ActionDetailView {
    /**
     * The scheduler, configuration, manager and shared preferences are resolved by type from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActionDetailView = MenuPresenter(
        scheduler = scope.get(),
        configuration = scope.get(),
        manager = scope.get(),
        sharedPref = scope.get()
    )
}
