/*
 * Koin definition that builds a CoachNotificationsTutorialAdapter from the same three dependencies
 * the other tutorial adapters take, each resolved by type. ModuleDeclarations registers it as a
 * single, so one instance is shared.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.CoachNotificationsTutorialAdapter

internal object AccessibilityServiceDefinition : (Scope, ParametersHolder) -> CoachNotificationsTutorialAdapter {

    override fun invoke(scope: Scope, params: ParametersHolder): CoachNotificationsTutorialAdapter =
        CoachNotificationsTutorialAdapter(
            userPrefs = scope.get(),
            conf = scope.get(),
            accessibilityManager = scope.get()
        )
}
