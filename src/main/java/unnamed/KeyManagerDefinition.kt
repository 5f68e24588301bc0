/*
 * Koin factory that builds a PendingTransactionsPresenter from the scheduler, inband intent
 * factory, pending transaction manager and pending transaction queue bindings. It does not use
 * injection parameters.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object KeyManagerDefinition : Function2<Scope, ParametersHolder, PendingTransactionsPresenter> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PendingTransactionsPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(ValidationInbandIntentFactory::class, null, null),
        scope.get(PendingTransactionManager::class, null, null),
        scope.get(PendingTransactionQueue::class, null, null)
    )
}
