package unnamed

import org.koin.core.scope.Scope

/**
 * Delegates to the OutbandController binding, which must be resolvable from this scope.
 */
object PinCodeValidatorDefinition : Function2<Scope, qf6, OutbandAuthController> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = OutbandAuthController(
        scope.get(OutbandController::class, null, null)
    )
}
