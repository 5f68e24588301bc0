/*
 * Koin factory that builds a DeviceKeyStoreImpl around the SecurpassLauncher registered under
 * securpassNavigationProviderLegacy, adds the navigation provider and configuration, and exposes
 * the result as a SecurpassLauncher itself.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeviceKeyStoreDefinition : Function2<Scope, ParametersHolder, SecurpassLauncher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = DeviceKeyStoreImpl(
        // the qualified binding is the implementation being wrapped
        scope.get(SecurpassLauncher::class, securpassNavigationProviderLegacy, null),
        scope.get(SecurPassNavigationProvider::class, null, null),
        scope.get(AppConfiguration::class, null, null)
    )
}
