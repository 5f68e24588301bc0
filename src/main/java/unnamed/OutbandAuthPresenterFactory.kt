package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.functions.Function2

/**
 * Returns the concrete presenter typed as OutbandAuthContract. Its TransactionQueue is the
 * PendingTransactionQueue singleton bound under that secondary type.
 */
internal object OutbandAuthPresenterFactory : ArityFunction<OutbandAuthContract>(2),
    Function2<Scope, ParametersHolder, OutbandAuthContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OutbandAuthContract {
        return OutbandAuthPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassTransactionTranslator::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(TransactionQueue::class, null, null))
    }
}
