/*
 * Koin factory for the quick balance settings view model.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.quickbalance.augmented.settings.QuickBalanceSettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object QuickBalanceSettingsDefinition : (Scope, ParametersHolder) -> QuickBalanceSettingsViewModel {
    /**
     * It takes the same dispatcher provider, configuration, repository and use case as the account
     * selection factory, plus the login user manager and tag manager, all resolved by type from
     * the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): QuickBalanceSettingsViewModel = QuickBalanceSettingsViewModel(
        dispatcherProvider = scope.get(),
        configuration = scope.get(),
        repository = scope.get(),
        quickBalanceUseCase = scope.get(),
        loginUserManager = scope.get(),
        tagManager = scope.get()
    )
}
