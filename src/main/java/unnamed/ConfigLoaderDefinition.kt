package unnamed

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The notification gate takes configuration, the NotificationActivationProvider binding and Context from this
 * scope.
 */
internal object ConfigLoaderDefinition : Function2<Scope, ParametersHolder, SecurPassNotificationGate> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassNotificationGate(
        scope.get(AppConfiguration::class, null, null),
        scope.get(NotificationActivationProvider::class, null, null),
        scope.get(Context::class, null, null)
    )
}
