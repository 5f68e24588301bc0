/*
 * Koin factory that answers requests for BankSelectionPresenter with a BankSelectionViewModel, so
 * callers depend only on the presenter type.
 */
package fr.lantabex.pulsar.login.configuration

import fr.lantabex.pulsar.login.ui.login.bankselection.BankSelectionViewModel
import org.koin.core.scope.Scope
import unnamed.BankSelectionPresenter
import org.koin.core.parameter.ParametersHolder

internal object BankSelectionDefinition : (Scope, ParametersHolder) -> BankSelectionPresenter {
    /**
     * Scheduler, configuration, login use case and login user manager all come from the scope, and
     * the parameters holder is unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BankSelectionPresenter = BankSelectionViewModel(
        scheduler = scope.get(),
        configuration = scope.get(),
        loginUseCase = scope.get(),
        loginUserManager = scope.get()
    )
}
