/*
 * Builds CardManagePresenter from nine dependencies resolved by type and returns the concrete
 * class, so lookups use CardManagePresenter itself rather than an interface.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.manage.CardManagePresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ManageDefinition : (Scope, ParametersHolder) -> CardManagePresenter {

    /**
     * The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardManagePresenter =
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
