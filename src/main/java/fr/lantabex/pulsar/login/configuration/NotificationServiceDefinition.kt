package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.ProfilePresenter
import unnamed.ProfileView2
import unnamed.qf6

/**
 * Returned as ProfileView2, with the same three dependencies as the IBAN and EMV presenters.
 */
internal val notificationServiceDefinition: (Scope, qf6) -> ProfileView2 =
    { scope, _ ->
        ProfilePresenter(
            schedulerProvider = scope.get(),
            loginUseCase = scope.get(),
            appConfiguration = scope.get()
        )
    }
