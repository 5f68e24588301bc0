/*
 * Koin definition that creates an InterstitialNotificationManager from three dependencies resolved
 * by type from the scope, ignoring any parameters passed at resolution.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.InterstitialNotificationManager
import org.koin.core.parameter.ParametersHolder

internal object InterstitialUseCaseDefinition : (Scope, ParametersHolder) -> InterstitialNotificationManager {

    override fun invoke(scope: Scope, params: ParametersHolder): InterstitialNotificationManager =
        InterstitialNotificationManager(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
