/*
 * Builds a SchedulerPresenter, exposed as SecurpassConfirmationPresenterContract, whose only
 * dependency is the SchedulerProvider from the scope; runtime parameters are ignored.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SingleDependencyFactoryDefinition : Function2<Scope, ParametersHolder, SecurpassConfirmationPresenterContract> {

    companion object {
        val INSTANCE = SingleDependencyFactoryDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): SecurpassConfirmationPresenterContract = SchedulerPresenter(scope.get(SchedulerProvider::class, null, null))
}
