/*
 * Builds a SecretCodePresenter and returns it as SecretCodePresenterContract.
 */
package fr.lantabex.pulsar.cards.configuration

import fr.lantabex.pulsar.cards.ui.secretinformation.secretcode.SecretCodePresenter
import org.koin.core.scope.Scope
import unnamed.SecretCodePresenterContract
import org.koin.core.parameter.ParametersHolder

internal object SecretCodeFactory : (Scope, ParametersHolder) -> SecretCodePresenterContract {

    override fun invoke(scope: Scope, it: ParametersHolder): SecretCodePresenterContract {
        // The four arguments are resolved by type from the scope, so each constructor parameter
        // type must be registered.
        return SecretCodePresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
