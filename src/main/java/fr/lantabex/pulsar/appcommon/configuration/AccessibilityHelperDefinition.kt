package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.GreenCoachTutorialPages

/**
 * Built once as a single; its three collaborators are resolved by type without qualifiers.
 */
internal object AccessibilityHelperDefinition : (Scope, ParametersHolder) -> GreenCoachTutorialPages {

    override fun invoke(scope: Scope, params: ParametersHolder): GreenCoachTutorialPages =
        GreenCoachTutorialPages(
            featureDisplayStore = scope.get(),
            appConfig = scope.get(),
            accessibilityChecker = scope.get()
        )
}
