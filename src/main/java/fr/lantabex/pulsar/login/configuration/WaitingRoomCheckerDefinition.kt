package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.WaitingRoomChecker
import unnamed.qf6

internal object WaitingRoomCheckerDefinition : (Scope, qf6) -> WaitingRoomChecker {

    /**
     * The checker is built from three scoped dependencies; a missing definition makes this
     * resolution fail.
     */
    override fun invoke(scope: Scope, params: qf6): WaitingRoomChecker =
            WaitingRoomChecker(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}
