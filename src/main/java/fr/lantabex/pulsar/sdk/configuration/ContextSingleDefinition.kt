package fr.lantabex.pulsar.sdk.configuration

import android.content.Context
import org.koin.core.scope.Scope
import unnamed.NotificationSettingsHelper
import unnamed.qf6

internal object ContextSingleDefinition : Function2<Scope, qf6, NotificationSettingsHelper> {
    /**
     * Resolves the Context bound in the scope; Koin throws if none is registered.
     */
    override fun invoke(scope: Scope, parameters: qf6) = NotificationSettingsHelper(
        context = scope.get<Context>()
    )
}
