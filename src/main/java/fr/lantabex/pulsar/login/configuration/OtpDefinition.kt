/*
 * Koin definition that builds an OtpPresenter from two dependencies resolved from the scope and
 * returns it as OtpContract; parameters are unused.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OtpPresenter
import unnamed.OtpContract
import org.koin.core.parameter.ParametersHolder

internal object OtpDefinition : (Scope, ParametersHolder) -> OtpContract {

    override fun invoke(scope: Scope, params: ParametersHolder): OtpContract =
        OtpPresenter(
            scope.get(),
            scope.get()
        )
}
