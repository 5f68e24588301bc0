/*
 * Koin definition that constructs a new WaitingRoomChecker from three dependencies resolved from
 * the scope on each invocation, ignoring resolution parameters.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.WaitingRoomChecker
import org.koin.core.parameter.ParametersHolder

internal object WaitingRoomCheckerDefinition : (Scope, ParametersHolder) -> WaitingRoomChecker {

    override fun invoke(scope: Scope, params: ParametersHolder): WaitingRoomChecker =
            WaitingRoomChecker(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
