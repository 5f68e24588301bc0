package unnamed

import org.koin.core.scope.Scope

/**
 * PinValidator has no dependencies; the scope is never consulted here.
 */
object RetryPolicyDefinition : Function2<Scope, qf6, PinValidator> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = PinValidator()
}
