/*
 * Builds the upcoming transactions view model from four scope dependencies, an identifier string
 * taken from the first resolution parameter, and a fixed integer of 25.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.upcoming.TransactionUpcomingViewModel
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.DateManager
import unnamed.ModelSource
import unnamed.UpcomingTransactionsRepository
import org.koin.core.parameter.ParametersHolder

object UpcomingViewModelDefinition {
    fun invoke(scope: Scope, it: ParametersHolder): TransactionUpcomingViewModel {
        // Only index 0 is read, so any further parameters are ignored.
        val identifier = it.elementAt<String>(0, String::class)
        return TransactionUpcomingViewModel(
                scope.get(ModelSource::class, null, null),
                scope.get(AppConfiguration::class, null, null),
                scope.get(UpcomingTransactionsRepository::class, null, null),
                scope.get(DateManager::class, null, null),
                identifier,
                25
        )
    }
}
