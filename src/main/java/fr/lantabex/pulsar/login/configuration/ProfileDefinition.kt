/*
 * Koin factory that returns a ProfileListenable wherever a Listenable is requested, built from the
 * scope's schedulers, app configuration and login use case.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.Listenable
import unnamed.ProfileListenable
import org.koin.core.parameter.ParametersHolder

internal object ProfileDefinition : (Scope, ParametersHolder) -> Listenable {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ProfileListenable(
        appSchedulers = scope.get(),
        appConfiguration = scope.get(),
        loginUseCase = scope.get()
    )
}
