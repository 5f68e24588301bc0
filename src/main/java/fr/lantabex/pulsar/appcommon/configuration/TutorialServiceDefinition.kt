/*
 * Builds the ApplicationTutorialAdapter from three dependencies resolved by type. It is registered
 * as a single, and five tutorial presenter factories use it as their step source.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ApplicationTutorialAdapter

internal object TutorialServiceDefinition : (Scope, ParametersHolder) -> ApplicationTutorialAdapter {

    override fun invoke(scope: Scope, params: ParametersHolder): ApplicationTutorialAdapter =
        ApplicationTutorialAdapter(
            userPrefs = scope.get(),
            conf = scope.get(),
            accessibilityManager = scope.get()
        )
}
