package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Delegates to the PendingTransactionsPresenter binding, which must be resolvable from this scope.
 */
object PinCodeValidatorDefinition : Function2<Scope, ParametersHolder, OutbandAuthController> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = OutbandAuthController(
        scope.get(PendingTransactionsPresenter::class, null, null)
    )
}
