package unnamed

import org.koin.core.scope.Scope

internal class SingleDependencyFactoryDefinition : Function2<Scope, qf6, ViewListener2> {

    companion object {
        val INSTANCE = SingleDependencyFactoryDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: qf6,
    ): ViewListener2 = SchedulerPresenter(scope.get(SchedulerProvider::class, null, null))
}
