/*
 * Koin factory for the login notification tracker, fed by the scope's configuration, login user
 * manager, notification provider, SecurPass repository and cookie consent manager.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.LoginNotificationTracker
import org.koin.core.parameter.ParametersHolder

internal object NotificationDefinition : (Scope, ParametersHolder) -> LoginNotificationTracker {
    /**
     * Injection parameters are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = LoginNotificationTracker(
        pulsarConfiguration = scope.get(),
        loginUserManager = scope.get(),
        notificationProvider = scope.get(),
        securPassRepository = scope.get(),
        cookieConsentManager = scope.get()
    )
}
