package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.quickbalance.QuickBalancePresenter
import org.koin.core.scope.Scope
import unnamed.QuickBalanceSettingsPresenterContract
import org.koin.core.parameter.ParametersHolder

internal object QuickBalanceDefinition2 : (Scope, ParametersHolder) -> QuickBalanceSettingsPresenterContract {

    override fun invoke(scope: Scope, params: ParametersHolder): QuickBalanceSettingsPresenterContract {
        // Returns the presenter as QuickBalanceSettingsPresenterContract, with its three dependencies resolved from
        // the scope by type.
        return QuickBalancePresenter(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
