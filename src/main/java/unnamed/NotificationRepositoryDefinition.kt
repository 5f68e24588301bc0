package unnamed

import fr.lantabex.pulsar.securpass.data.notification.SecurPassMessageHandler
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Context is taken through AndroidContextHolder rather than scope.get; the other three
 * dependencies are plain unqualified lookups.
 */
object NotificationRepositoryDefinition : Function2<Scope, ParametersHolder, SecurPassMessageHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassMessageHandler(
        scope.get(SecurPassNotifier::class, null, null),
        scope.get(OutbandController::class, null, null),
        AndroidContextHolder.contextOf(scope),
        scope.get(EventLogger::class, null, null)
    )
}
