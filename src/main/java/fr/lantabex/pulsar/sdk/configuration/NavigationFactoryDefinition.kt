/*
 * Supplies a new LogoutAlert on each call, built with no arguments and without reading the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutAlert
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NavigationFactoryDefinition : Function2<Scope, ParametersHolder, LogoutAlert> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = LogoutAlert()
}
