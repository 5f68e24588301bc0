/*
 * Builds a SecurPassOutbandFraudPresenter, exposed as ErrorMessageView, from four scope-resolved
 * dependencies with no runtime parameters.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.fraud.SecurPassOutbandFraudPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FraudViewModelDefinition : Function2<Scope, ParametersHolder, ErrorMessageView> {

    companion object {
        val INSTANCE = FraudViewModelDefinition()
    }

    /**
     * Unlike the fraud presenter returned as DialogView, this one also takes AppConfiguration,
     * passed third before the analytics tagger.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ErrorMessageView = SecurPassOutbandFraudPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(UserParametersUpdater::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
    )
}
