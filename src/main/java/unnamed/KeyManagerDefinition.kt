package unnamed

import org.koin.core.scope.Scope

/**
 * The outband controller combines the intent factory and the pending transaction manager and
 * queue, using the provided schedulers.
 */
object KeyManagerDefinition : Function2<Scope, qf6, OutbandController> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = OutbandController(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(ValidationInbandIntentFactory::class, null, null),
        scope.get(PendingTransactionManager::class, null, null),
        scope.get(PendingTransactionQueue::class, null, null)
    )
}
