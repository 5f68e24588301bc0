/*
 * Koin factory that builds the credits presenter as a DetailPresenter from the scope's schedulers
 * and configuration.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GatedPresenterFactory : Function2<Scope, ParametersHolder, CreditsPresenterContract> {
    override fun invoke(scope: Scope, params: ParametersHolder): CreditsPresenterContract {
        // The first injection parameter must be a Boolean; it is passed through as the show-load
        // flag.
        val showLoad: Boolean = params.elementAt(0, Boolean::class)
        return DetailPresenter(
            scope.get<SchedulerProvider>(),
            scope.get<AppConfiguration>(),
            showLoad,
        )
    }
}
