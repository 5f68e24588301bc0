/*
 * Koin definition that builds a GreenCoachPresenter from three dependencies, each resolved by type
 * from the requesting scope. Registered as a single, so one presenter is shared; the parameters
 * are unused.
 */
package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GreenCoachPresenter

internal object AccessibilityHelperDefinition : (Scope, ParametersHolder) -> GreenCoachPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): GreenCoachPresenter =
        GreenCoachPresenter(
            featureDisplayStore = scope.get(),
            appConfig = scope.get(),
            accessibilityChecker = scope.get()
        )
}
