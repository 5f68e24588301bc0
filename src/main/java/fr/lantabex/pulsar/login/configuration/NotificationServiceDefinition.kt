/*
 * Constructs a ProfilePresenter exposed only as ProfileView2. Its scheduler provider, login use
 * case and app configuration are resolved by type from the Koin scope.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ProfilePresenter
import unnamed.ProfileView2
import org.koin.core.parameter.ParametersHolder

internal val notificationServiceDefinition: (Scope, ParametersHolder) -> ProfileView2 =
    { scope, _ ->
        ProfilePresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get()
        )
    }
