package unnamed

import org.koin.core.scope.Scope

/**
 * Bound as FragmentProvider; built from configuration and the notification settings helper.
 */
object RemoteConfigSourceDefinition : Function2<Scope, qf6, FragmentProvider> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = RemoteConfigSourceImpl(
        scope.get(AppConfiguration::class, null, null),
        scope.get(NotificationSettingsHelper::class, null, null)
    )
}
