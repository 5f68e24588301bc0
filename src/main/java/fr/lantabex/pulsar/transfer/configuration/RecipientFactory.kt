package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.RecipientPresenter

/**
 * Returns the concrete RecipientPresenter; call parameters are ignored and dependencies come from
 * the scope.
 */
internal object RecipientFactory : (Scope, ParametersHolder) -> RecipientPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecipientPresenter =
        RecipientPresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
