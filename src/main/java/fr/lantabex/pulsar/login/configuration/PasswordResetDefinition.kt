/*
 * Koin definition that serves LoginPasswordPresenterContract with a PasswordResetPresenter built
 * from three dependencies resolved by type from the scope; resolution parameters are ignored.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.LoginPasswordPresenterContract
import unnamed.PasswordResetPresenter
import org.koin.core.parameter.ParametersHolder

internal object PasswordResetDefinition : (Scope, ParametersHolder) -> LoginPasswordPresenterContract {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginPasswordPresenterContract =
            PasswordResetPresenter(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
