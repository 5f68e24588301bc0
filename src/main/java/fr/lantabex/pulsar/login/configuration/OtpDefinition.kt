package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OtpPresenter
import unnamed.OtpView
import org.koin.core.parameter.ParametersHolder

internal object OtpDefinition : (Scope, ParametersHolder) -> OtpView {

    /**
     * Resolution fails if either of the two dependencies has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OtpView =
        OtpPresenter(
            scope.get(),
            scope.get()
        )
}
