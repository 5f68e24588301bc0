/*
 * Koin factory that builds a SecurPassIneligiblePresenter from the scheduler, SecurPass manager,
 * configuration and analytics bindings. Callers resolving IneligibleViewModelContract receive this
 * presenter without depending on its concrete class.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.ineligible.SecurPassIneligiblePresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object IneligibleViewModelDefinition : Function2<Scope, ParametersHolder, IneligibleViewModelContract> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): IneligibleViewModelContract = SecurPassIneligiblePresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(SecurPassManager::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(AnalyticsTagger::class, null, null)
    )
}
