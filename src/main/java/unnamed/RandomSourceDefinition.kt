package unnamed

import org.koin.core.scope.Scope

/**
 * The formatter has no dependencies, so the scope is never consulted here.
 */
object RandomSourceDefinition : Function2<Scope, qf6, ActivationCodeFormatter> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = ActivationCodeFormatter()
}
