package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Returns the concrete presenter typed as OutbandSuccessPresenter. Its TransactionQueue is the
 * PendingTransactionQueue singleton bound under that secondary type.
 */
internal object OutbandAuthPresenterFactory : Lambda<OutbandSuccessPresenter>(2),
    Function2<Scope, ParametersHolder, OutbandSuccessPresenter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OutbandSuccessPresenter {
        return OutbandAuthPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassTransactionTranslator::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(TransactionQueue::class, null, null))
    }
}
