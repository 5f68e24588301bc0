/*
 * Builds a SecurPassFraudPresenter, exposed only as DialogView, from the scheduler provider,
 * UserParametersUpdater and AnalyticsTagger resolved from the scope; runtime parameters are
 * ignored.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.fraud.SecurPassFraudPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FraudDetectorDefinition : Function2<Scope, ParametersHolder, DialogView> {

    companion object {
        val INSTANCE = FraudDetectorDefinition()
    }

    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): DialogView = SecurPassFraudPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(UserParametersUpdater::class, null, null),
        scope.get(AnalyticsTagger::class, null, null)
    )
}
