/*
 * Koin factory that builds the quick balance account selection view model, pulling its dispatcher
 * provider, configuration, repository and quick balance use case from the scope by inferred type.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.quickbalance.augmented.accountselection.QuickBalanceAccountSelectionViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object AccountSelectionDefinition : (Scope, ParametersHolder) -> QuickBalanceAccountSelectionViewModel {
    /**
     * The parameters holder is never read, so values passed at injection time have no effect.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuickBalanceAccountSelectionViewModel =
        QuickBalanceAccountSelectionViewModel(
            dispatcherProvider = scope.get(),
            configuration = scope.get(),
            repository = scope.get(),
            quickBalanceUseCase = scope.get()
        )
}
