/*
 * Builds a SecurPassFraudHostPresenter, exposed as SecurPassFraudPresenterContract, from three
 * values resolved from the scope.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.fraud.SecurPassFraudHostPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FactoryWithBooleanDefinition : Function2<Scope, ParametersHolder, SecurPassFraudPresenterContract> {

    companion object {
        val INSTANCE = FactoryWithBooleanDefinition()
    }

    /**
     * The Boolean is looked up in the scope like the other dependencies, so a Boolean definition
     * must exist there; the params argument is not read.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): SecurPassFraudPresenterContract = SecurPassFraudHostPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(Boolean::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
    )
}
