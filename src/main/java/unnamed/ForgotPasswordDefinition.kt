/*
 * Builds a ForgotPinPresenter, exposed as NotificationActionView, from five scoped dependencies
 * and a ProcessContextType that the caller supplies when resolving.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.securpass.ui.forgot.ForgotPinPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class ForgotPasswordDefinition : Function2<Scope, ParametersHolder, NotificationActionView> {

    companion object {
        val INSTANCE = ForgotPasswordDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): NotificationActionView {
        // The ProcessContextType must be the first runtime parameter, and Koin throws when the
        // parameter list is empty. It is passed last to the presenter.
        val type: ProcessContextType = params.elementAt(0, ProcessContextType::class)
        return ForgotPinPresenter(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(PendingTransactionManager::class, null, null),
            scope.get(AnalyticsTagger::class, null, null),
            scope.get(UserParametersUpdater::class, null, null),
            scope.get(TransactionQueue::class, null, null),
            type,
        )
    }
}
