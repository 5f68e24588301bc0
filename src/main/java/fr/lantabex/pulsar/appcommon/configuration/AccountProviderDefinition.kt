/*
 * Returns the SecurPassNavigationProvider definition as a SecurpassLauncher instead of
 * constructing a new object. It is registered as a single under securpassNavigationProviderLegacy.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SecurPassNavigationProvider
import unnamed.SecurpassLauncher

internal object AccountProviderDefinition : (Scope, ParametersHolder) -> SecurpassLauncher {

    override fun invoke(scope: Scope, params: ParametersHolder): SecurpassLauncher =
        scope.get<SecurPassNavigationProvider>()
}
