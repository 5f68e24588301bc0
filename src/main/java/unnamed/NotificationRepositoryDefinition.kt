package unnamed

import fr.lantabex.pulsar.securpass.data.notification.SecurPassMessageHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The application is the Koin Android one rather than a scope.get lookup; the other three
 * dependencies are plain unqualified lookups.
 */
object NotificationRepositoryDefinition : Function2<Scope, ParametersHolder, SecurPassMessageHandler> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassMessageHandler(
        scope.get(SecurPassNotifier::class, null, null),
        scope.get(PendingTransactionsPresenter::class, null, null),
        scope.androidApplication(),
        scope.get(EventLogger::class, null, null)
    )
}
