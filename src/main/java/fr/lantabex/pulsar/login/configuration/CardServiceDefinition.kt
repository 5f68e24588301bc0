/*
 * Constructs a LoginPresenter but exposes it only as Releasable, so callers resolving it from Koin
 * see just that interface's members.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.Releasable
import unnamed.LoginPresenter
import org.koin.core.parameter.ParametersHolder

internal val cardServiceDefinition: (Scope, ParametersHolder) -> Releasable =
    { scope, _ ->
        LoginPresenter(
            scheduler = scope.get(),
            loginUseCase = scope.get(),
            securPassStateUseCase = scope.get()
        )
    }
