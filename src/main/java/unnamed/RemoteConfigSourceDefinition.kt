package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Bound as NotificationActivationProvider; built from configuration and the notification settings helper.
 */
object RemoteConfigSourceDefinition : Function2<Scope, ParametersHolder, NotificationActivationProvider> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = RemoteConfigSourceImpl(
        scope.get(AppConfiguration::class, null, null),
        scope.get(NotificationSettingsHelper::class, null, null)
    )
}
