/*
 * Koin definition that builds one EpiTutorialPages from three dependencies, each resolved by type
 * from the scope. Registered as a single, and the parameters are ignored.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EpiTutorialPages

internal object AccessibilityCheckerDefinition : (Scope, ParametersHolder) -> EpiTutorialPages {

    override fun invoke(scope: Scope, params: ParametersHolder): EpiTutorialPages =
        EpiTutorialPages(
            userPrefs = scope.get(),
            conf = scope.get(),
            accessibilityManager = scope.get()
        )
}
