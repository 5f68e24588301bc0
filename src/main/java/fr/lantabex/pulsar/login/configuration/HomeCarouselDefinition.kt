package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.DisplayView
import unnamed.HomeCarouselPresenter
import unnamed.qf6

internal object HomeCarouselDefinition : (Scope, qf6) -> DisplayView {

    /**
     * Returns the presenter as its DisplayView type, with all four dependencies resolved from the
     * scope.
     */
    override fun invoke(scope: Scope, params: qf6): DisplayView {
        return HomeCarouselPresenter(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
