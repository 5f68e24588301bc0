/*
 * Koin factory that assembles a UserSessionManager from six scope lookups, all by type:
 * configuration, userDao, messageHashUserSharedPref, hashComputer, removeUserRegister and
 * scheduler. A missing definition for any of them makes resolution fail.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.UserSessionManager
import org.koin.core.parameter.ParametersHolder

object UserSessionManagerFactory : Function2<Scope, ParametersHolder, UserSessionManager> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserSessionManager {
        return UserSessionManager(
                configuration = scope.get(),
                userDao = scope.get(),
                messageHashUserSharedPref = scope.get(),
                hashComputer = scope.get(),
                removeUserRegister = scope.get(),
                scheduler = scope.get()
        )
    }
}
