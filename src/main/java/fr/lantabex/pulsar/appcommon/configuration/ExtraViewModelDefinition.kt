/*
 * Builds an ExtraMenuPresenter and returns it typed as AccountListView, from five dependencies
 * resolved by type. ModuleDeclarations registers it as a factory, so each request gets a new
 * presenter.
 */
package fr.lantabex.pulsar.appcommon.configuration

import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.AccountListView

internal object ExtraViewModelDefinition : (Scope, ParametersHolder) -> AccountListView {

    override fun invoke(scope: Scope, params: ParametersHolder): AccountListView =
        ExtraMenuPresenter(
            rxSchedulers = scope.get(),
            configuration = scope.get(),
            userRepository = scope.get(),
            tagManager = scope.get(),
            synthesisBapiRepository = scope.get()
        )
}
