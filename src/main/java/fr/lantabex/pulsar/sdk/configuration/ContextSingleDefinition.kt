/*
 * Creates a NotificationSettingsHelper around the Context found in the Koin scope and ignores the
 * parameters passed at resolution.
 */
package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.NotificationSettingsHelper
import org.koin.core.parameter.ParametersHolder

internal object ContextSingleDefinition : Function2<Scope, ParametersHolder, NotificationSettingsHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NotificationSettingsHelper(
        context = scope.get<Context>()
    )
}
