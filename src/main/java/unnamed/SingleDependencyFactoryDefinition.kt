package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SingleDependencyFactoryDefinition : Function2<Scope, ParametersHolder, ViewListener2> {

    companion object {
        val INSTANCE = SingleDependencyFactoryDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): ViewListener2 = SchedulerPresenter(scope.get(SchedulerProvider::class, null, null))
}
