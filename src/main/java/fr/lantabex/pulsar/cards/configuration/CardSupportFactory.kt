/*
 * Hands out SecurPassPresenter typed only as ActionView3. It is built from two dependencies
 * resolved from the scope, and caller parameters are unused.
 */
package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.SecurPassPresenter
import unnamed.ActionView3
import org.koin.core.parameter.ParametersHolder

object CardSupportFactory : Function2<Scope, ParametersHolder, ActionView3> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ActionView3 =
        SecurPassPresenter(
            scope.get(),
            scope.get()
        )
}
