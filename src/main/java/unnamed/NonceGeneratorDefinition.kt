package unnamed

import org.koin.core.scope.Scope

/**
 * The queue has no dependencies; each invocation constructs a new PendingTransactionQueue.
 */
object NonceGeneratorDefinition : Function2<Scope, qf6, PendingTransactionQueue> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = PendingTransactionQueue()
}
