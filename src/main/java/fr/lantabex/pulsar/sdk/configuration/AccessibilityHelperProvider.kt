package fr.lantabex.pulsar.sdk.configuration

import fr.lantabex.pulsar.sdk.utils.accessibility.AccessibilityChecker
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder

private object AccessibilityHelperProvider : Function2<Scope, ParametersHolder, AccessibilityChecker> {
    /**
     * Gets the Android context through androidContext instead of a typed get call.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AccessibilityChecker = AccessibilityChecker(
        scope.androidContext(),
    )
}
