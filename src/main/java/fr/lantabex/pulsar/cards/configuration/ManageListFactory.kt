/*
 * Creates the module-internal CardManageListViewModel from four dependencies resolved from the
 * scope; no caller parameters are read.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.list.CardManageListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ManageListFactory : Function2<Scope, ParametersHolder, CardManageListViewModel> {
    /**
     * A new view model is built on each invocation; whether Koin reuses it depends on how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardManageListViewModel =
        CardManageListViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
