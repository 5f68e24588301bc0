/*
 * Koin factory that creates a new PendingTransactionQueue with no arguments on every call and
 * needs no other bindings.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NonceGeneratorDefinition : Function2<Scope, ParametersHolder, PendingTransactionQueue> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = PendingTransactionQueue()
}
