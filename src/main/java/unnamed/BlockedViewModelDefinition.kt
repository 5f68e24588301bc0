/*
 * Builds a SecurPassBlockedPresenter, exposed as SecurPassBlockedContract, from six scoped
 * dependencies plus one Boolean taken from the runtime parameters.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.blocked.SecurPassBlockedPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class BlockedViewModelDefinition : Function2<Scope, ParametersHolder, SecurPassBlockedContract> {

    companion object {
        val INSTANCE = BlockedViewModelDefinition()
    }

    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SecurPassBlockedContract {
        // The caller must pass a Boolean as the first parameter, and Koin throws if none was
        // supplied. It goes in as the sixth constructor argument, between TransactionQueue and the
        // translator, because arguments are matched by position.
        val flag: Boolean = params.elementAt(0, Boolean::class)
        return SecurPassBlockedPresenter(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(AnalyticsTagger::class, null, null),
            scope.get(SecurPassManager::class, null, null),
            scope.get(UserParametersUpdater::class, null, null),
            scope.get(TransactionQueue::class, null, null),
            flag,
            scope.get(SecurPassTransactionTranslator::class, null, null),
        )
    }
}
