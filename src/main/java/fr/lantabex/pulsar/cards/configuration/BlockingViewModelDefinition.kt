/*
 * Builds a CardBlockingPresenter but types it as ContractDialogView, so a lookup must ask for
 * ContractDialogView; its four dependencies are resolved by type from the scope.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.blocking.CardBlockingPresenter
import org.koin.core.scope.Scope
import unnamed.ContractDialogView
import org.koin.core.parameter.ParametersHolder

internal object BlockingViewModelDefinition : (Scope, ParametersHolder) -> ContractDialogView {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractDialogView =
        CardBlockingPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
