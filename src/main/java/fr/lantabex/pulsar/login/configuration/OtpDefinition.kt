package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OtpPresenter
import unnamed.OtpView
import unnamed.qf6

internal object OtpDefinition : (Scope, qf6) -> OtpView {

    /**
     * Resolution fails if either of the two dependencies has no definition.
     */
    override fun invoke(scope: Scope, params: qf6): OtpView =
        OtpPresenter(
            scope.get(),
            scope.get()
        )
}
