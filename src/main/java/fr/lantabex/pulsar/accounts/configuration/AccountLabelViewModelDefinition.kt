/*
 * Builds the account label edition view model. Three collaborators are resolved from the Koin
 * scope with no qualifier and no parameters, and an integer is read from the Android resources of
 * the scope's context.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.domain.repository.ContractNameRepository
import fr.lantabex.pulsar.accounts.ui.product.account.label.AccountLabelEditionViewModel
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import unnamed.IntegerResources
import unnamed.ModelSource
import unnamed.AccountsSynthesisProvider
import org.koin.core.parameter.ParametersHolder

object AccountLabelViewModelDefinition {
    /**
     * The parameters holder is never read, so any resolution parameters are ignored.
     * androidContext() needs an Android context registered with Koin.
     */
    fun invoke(scope: Scope, it: ParametersHolder): AccountLabelEditionViewModel =
            AccountLabelEditionViewModel(
                    scope.get(ModelSource::class, null, null),
                    scope.get(AccountsSynthesisProvider::class, null, null),
                    scope.get(ContractNameRepository::class, null, null),
                    scope.androidContext().getResources().getInteger(IntegerResources.account_label_value)
            )
}
